/*
 * Holds the application-wide bindings: each field is a SwitchingProvider with class id 0 and its
 * own id, which builds one dependency from applicationContextModule and the other fields. All but
 * the notification manager provider are wrapped in DoubleCheck, so each such object is built at
 * most once and shared by the activity, activity-retained and view model components that read
 * these fields. A SwitchingProvider reads other fields only when its get() runs, so construction
 * builds nothing and field order does not matter, but no get() may happen before the constructor
 * finishes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
package ru.cynetra.wifiscanner

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import android.app.NotificationManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.di.AppModule

class `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`(
        val appModule: AppModule,

        val applicationContextModule: ApplicationContextModule

    ) : ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent,
        Application_GeneratedInjector {
      val singletonCImpl = this

      /**
       * Read by the logger provider (id 0), so creating the logger also creates this Crashlytics
       * instance.
       */
      val provideFirebaseCrashlyticsProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 1, 0))

      val provideLoggerProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 0, 0))

      val settingsProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 2, 0))

      val provideFirebaseAnalyticsProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 3, 0))

      /**
       * Without DoubleCheck, each get() performs a new getSystemService lookup instead of
       * returning a cached object.
       */
      val provideNotificationManagerProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` =
          `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 4, 0)

      val provideFirebaseRemoteConfigProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 5, 0))

      /**
       * Ids need not follow field order: the converter is id 7, and the scanner, declared below,
       * is id 6 and reads providers 0, 7, 8, 9 and 2.
       */
      val frequencyConverterProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 7, 0))

      val getVendorDatabaseProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 8, 0))

      val wifiSpeedMonitorProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 9, 0))

      val wifiScannerProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 6, 0))

      val storeSpecificProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 10, 0))

      val provideClipboardMangerProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 11, 0))

      val provideVibratorProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 12, 0))

      override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
          DaggerApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl)

      /** Sets the application's @Inject fields; it reads them lazily, so only the providers are handed over. */
      @Suppress("UNCHECKED_CAST")
      override fun injectApplication(application: Application) {
          // The casts only retype the providers; their get() still returns the object built for
          // each id, so a wrong pairing would show up as a ClassCastException where the
          // application uses the value.
          application.logProvider = provideLoggerProvider as javax.inject.Provider<Logger>
          application.settingsProvider = settingsProvider as javax.inject.Provider<Settings>
          application.nmProvider = provideNotificationManagerProvider as javax.inject.Provider<NotificationManager>
          application.firebaseAnalyticsProvider = provideFirebaseAnalyticsProvider as javax.inject.Provider<FirebaseAnalytics>
          application.firebaseCrashlyticsProvider = provideFirebaseCrashlyticsProvider as javax.inject.Provider<FirebaseCrashlytics>
      }
    }
