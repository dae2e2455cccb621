/*
 * Unlike AppMetrica, this stub drops the API key and the native-crash flag, keeping only crash
 * reporting.
 */
package io.appmetrica.analytics

// STAND-IN for AppMetrica's configuration (see AppMetrica.kt beside this file).

class AppMetricaConfig private constructor(val crashReporting: Boolean) {
    class Builder(@Suppress("UNUSED_PARAMETER") apiKey: String) {
        private var crashReporting = true

        fun withNativeCrashReporting(@Suppress("UNUSED_PARAMETER") enabled: Boolean) = this
        fun withCrashReporting(enabled: Boolean) = apply { crashReporting = enabled }
        fun build() = AppMetricaConfig(crashReporting)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
