package ru.cynetra.wifiscanner

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A preference-backed property: reads the stored value (or the default) and writes it back,
 * keeping the optional Compose state in step with what was written.
 */
class Delegate<T>(
    private val obj: SharedPreferences,
    private val key: String,
    private val default: T,
    private val getter: SharedPreferences.(String, T) -> T,
    private val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    private val state: MutableState<T>?,
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = obj.getter(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        obj.edit { setter(key, value) }
        state?.value = value
    }
}
