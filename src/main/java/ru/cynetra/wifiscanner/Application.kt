/*
 * Sets up app-wide services at startup. AppMetrica is activated in every process, and the
 * remaining steps run only in the main process, in this order: launch bookkeeping in Settings,
 * Firebase user id and crash reporting, an uncaught-exception logger, then optional ads setup.
 * Injected dependencies are held as Providers and resolved lazily, so each one is created on first
 * use after super.onCreate() has injected the fields.
 */
package ru.cynetra.wifiscanner

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Build
import android.os.Process
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mobile.ads.common.MobileAds
import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import javax.inject.Provider
import kotlin.system.exitProcess
import ru.cynetra.logger.Logger

@HiltAndroidApp
class Application : Hilt_Application() {
   @Inject lateinit var logProvider: Provider<Logger>
   @Inject lateinit var settingsProvider: Provider<Settings>
   @Inject lateinit var nmProvider: Provider<NotificationManager>
   @Inject lateinit var firebaseAnalyticsProvider: Provider<FirebaseAnalytics>
   @Inject lateinit var firebaseCrashlyticsProvider: Provider<FirebaseCrashlytics>
    /**
     * Lazy wrappers around the providers. Reading any of these before super.onCreate() has
     * injected the lateinit fields would throw.
     */
    val log by lazy { logProvider.get()  }
    val settings by lazy { settingsProvider.get() }
    val nm by lazy { nmProvider.get() }
    val firebaseAnalytics by lazy { firebaseAnalyticsProvider.get() }
    val firebaseCrashlytics by lazy { firebaseCrashlyticsProvider.get() }

    override fun onCreate() {
        super.onCreate()

        val configBuilder = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withNativeCrashReporting(false)
            .withCrashReporting(false)
        val config = configBuilder.build()
        AppMetrica.activate(this, config)
        AppMetrica.enableActivityAutoTracking(this)

        val processName: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) android.app.Application.getProcessName()
            else (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.find { it.pid == Process.myPid() }?.processName
        // A secondary process, whose name differs from the package name, stops here. A null name
        // on older APIs also returns here. This keeps the counters and handlers below to the main
        // process.
        if (packageName != processName) return

        log.d(
            "Application started. version 1.0 (1). Store: googlePlay Number of launches: ${settings.launchCounter}",
            logToCrashlytics = false
        )

        // A stored lastAppVersion of 0 means there was no earlier run, so the first launch time
        // and a 16-character random id from a-f and 0-9 are recorded. Any other value that differs
        // from 1 counts as an update.
        if (settings.lastAppVersion != 1) {
            if (settings.lastAppVersion == 0) {
                settings.firstLaunch = System.currentTimeMillis()
                val letters = ('a'..'f') + ('0'..'9')
                val uid = (1..16).map { letters.random() }.joinToString("")

                settings.userId = uid
            } else {
                AppMetrica.reportEvent("update_completed")
            }
            log.d("Application has been upgraded ${settings.lastAppVersion} -> 1", logToCrashlytics = false)
            settings.lastAppVersion = 1
        }
        settings.launchCounter ++

        settings.userId?.let { uid ->
            firebaseAnalytics.setUserId(uid)
            firebaseCrashlytics.setUserId(uid)
        }
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        firebaseCrashlytics.sendUnsentReports()

        // ловим и логируем НЕ ПЕРЕХВАЧЕННЫЕ исключения.
        val systemExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Chains to the previous default handler so the platform's crash handling still runs after
        // logging. With no previous handler, the process exits with status 2.
        Thread.setDefaultUncaughtExceptionHandler { th, ex ->
            log.e("⚠️ The application stopped unexpectedly", ex)
            if (systemExceptionHandler != null) systemExceptionHandler.uncaughtException(th, ex)
            else  exitProcess(2)
        }

        // The ads SDK is initialized only when both settings flags are true. The consent and age
        // flags are applied in its completion callback.
        if (settings.adsEnabled && settings.startAdsEventSent) {
            MobileAds.initialize(this) {
                MobileAds.setUserConsent(false)
                MobileAds.setAgeRestrictedUser(false)
            }
        }


    }
}
