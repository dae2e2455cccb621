package ru.cynetra.wifiscanner.di

import com.google.firebase.crashlytics.FirebaseCrashlytics

// classId 0 forwards a log message to Crashlytics, any other value records a non-fatal exception
public class AppModuleExternalSyntheticLambda0(private val crashlytics: FirebaseCrashlytics, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = when (classId) {
        // The casts are unchecked, so a null or mismatched value throws instead of being recorded.
        0 -> crashlytics.log(value as String)
        else -> crashlytics.recordException(value as Throwable)
    }

}
