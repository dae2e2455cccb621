/*
 * A suspend CoroutineScope function type written as a class. Running it sets the given atEnd state
 * to false, and the file-level suppression permits extending that function type.
 */
@file:Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")
package ru.cynetra.wifiscanner

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class SetAtEndFalse(private val atEnd: MutableState<Boolean>) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        atEnd.value = false
    }
}
