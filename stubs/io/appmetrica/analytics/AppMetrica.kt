package io.appmetrica.analytics

// STAND-IN for AppMetrica, the analytics service (io.appmetrica.analytics:analytics). The served
// library validates the API key as a UUID at activation and throws on the placeholder key that the
// app's code holds, and that key is not ours to replace; its servers cannot be reached here either.
// This stand-in takes the calls the app makes and writes each reported event to the log
// (tag "AppMetrica"), so that a run shows what the app reports.

import android.app.Application
import android.content.Context
import android.util.Log

object AppMetrica {
    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        Log.i("AppMetrica", "activated for ${context.packageName} (crash reporting: ${config.crashReporting})")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        Log.i("AppMetrica", "activity auto-tracking enabled")
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        Log.i("AppMetrica", "event: $eventName")
    }
}
