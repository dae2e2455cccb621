/*
 * Builds the objects that the singleton and view model components provide, choosing what to build
 * first by classId and then by id. With classId 0, get() builds the application-wide objects:
 * logger, Crashlytics, settings, Firebase services, system services, frequency converter, vendor
 * Room database, speed monitor, scanner and store helper. With any other classId it builds one of
 * nine view models. Other bound objects are fetched through singletonCImpl's provider fields, so
 * shared objects come from their DoubleCheck caches, while each view model case makes a new view
 * model per call. An id outside a branch's range throws AssertionError.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNRESOLVED_IMPORT")
package ru.cynetra.wifiscanner
import ru.cynetra.compat.*

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Vibrator
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.DelegatingOpenHelper
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.RoomDatabase
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda0`
import androidx.room.RoomDatabase.JournalMode
import androidx.room.RoomOpenDelegate
import androidx.room.TransactionExecutor
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.support.PrePackagedCopyOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.gms.tasks.zza
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import dagger.internal.Provider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatcherExecutor
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.SupervisorJobImpl
import kotlinx.coroutines.asCoroutineDispatcher
import dagger.internal.Preconditions
import okio.FileMetadata
import ru.cynetra.StoreSpecific
import ru.cynetra.logger.Logger
import ru.cynetra.logger.LoggerSettings
import ru.cynetra.wifiscanner.db.VendorDatabase
import ru.cynetra.wifiscanner.ui.dialogs.NoWifiDialogViewModel
import ru.cynetra.wifiscanner.viewmodel.ChannelDialogViewModel
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel
import ru.cynetra.wifiscanner.viewmodel.DebugViewModel
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel
import ru.cynetra.wifiscanner.viewmodel.MainActivityViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/**
 * classId picks the branch, 0 for singleton bindings and any other value (the view model component
 * uses 1) for view models, and id picks the object within it. The same id means different things
 * per branch: for example, id 3 is FirebaseAnalytics under classId 0 and FeedbackViewModel
 * otherwise.
 */
class `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
    val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
    val id: Int,
    val classId: Int

) : Provider<Any> {
  /**
   * Nothing is cached here; every call builds or fetches anew, so sharing depends on the
   * DoubleCheck wrapper that SingletonCImpl puts around most of these providers.
   */
  override fun `get`(): Any {
        when (classId) {
      0 ->  {
        when (id) {
      0 -> {
        // checkNotNullFromProvides throws NullPointerException if applicationContextModule.zza is
        // null; every case that needs the context repeats this check before using it.
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        // Crashlytics is fetched before the logger exists, so a Firebase failure in provider 1
        // prevents the logger from being built, and with it anything that needs a logger.
        val crashlytics = singletonCImpl.provideFirebaseCrashlyticsProvider.get() as FirebaseCrashlytics
        // Log files live in a logs folder under the app's private files directory.
        val logsDir = File(context.filesDir, "logs")
        // Locale.US keeps the digits and separators fixed whatever the device locale; the pattern
        // has month, day and time to milliseconds but no year.
        val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
        val settings = LoggerSettings()
        settings.logsDir = logsDir
        // 1048576 is 1024 × 1024; how this size and the count of 5 bound the files named
        // logfile.txt is decided by Logger.
        settings.logFilesSize = 1048576
        settings.logFilesCount = 5
        settings.logFilesName = "logfile.txt"
        settings.timeFormat = timeFormat
        val logger = Logger(settings)
        // These lambdas capture the Crashlytics instance, so messages and exceptions sent through
        // the hooks reach Crashlytics while logcat output stays off.
        logger.crashlyticsLogger = { message -> crashlytics.log(message) }
        logger.crashlyticsExceptionLogger = { throwable -> crashlytics.recordException(throwable) }
        logger.writeToLogcat = false
        return logger
      }

      // FirebaseApp.getInstance() throws IllegalStateException when the default Firebase app is
      // not initialized; a null component lookup becomes the NullPointerException below.
      1 -> return FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
          ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

      2 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        return Settings(context)
      }

      3 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        return FirebaseAnalytics.getInstance(context)
      }

      4 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        // The !! throws NullPointerException if the system returns no NotificationManager.
        return context.getSystemService(NotificationManager::class.java)!!
      }

      // Returns the default FirebaseRemoteConfig held by the default FirebaseApp's remote config
      // component.
      5 -> return FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get()

      6 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val converter = singletonCImpl.frequencyConverterProvider.get() as FrequencyConverter
        val database = singletonCImpl.getVendorDatabaseProvider.get() as VendorDatabase
        val monitor = singletonCImpl.wifiSpeedMonitorProvider.get() as WifiSpeedMonitor
        val settings = singletonCImpl.settingsProvider.get() as Settings
        // Because the scanner fetches five shared objects, the first request for it can also build
        // the logger with Crashlytics, the converter, the vendor database, the speed monitor and
        // the settings.
        return WifiScanner(context, logger, converter, database, monitor, settings)
      }

      7 -> return FrequencyConverter()

      // Builds the vendor database, prepopulated from the bundled asset
      8 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        if ("vendors.db".isBlank()) {
          throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        // All these builder collections stay empty: no callbacks, type converters, migrations or
        // auto-migration specs are supplied, so the checks below succeed only if VendorDatabase
        // requires none.
        val callbacks = ArrayList<Any>()
        val typeConverterList = ArrayList<Any>()
        val migrationContainer = RoomDatabase.MigrationContainer()
        val migrationsNotRequiredFrom: MutableSet<Int> = LinkedHashSet()
        val migrationStartAndEndVersions = LinkedHashSet<Int>()
        val autoMigrationSpecList = ArrayList<Any>()
        val databaseClass = VendorDatabase::class
        // The same IO executor is passed below as both the query and the transaction executor.
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        if (migrationStartAndEndVersions.isNotEmpty()) {
          for (version in migrationStartAndEndVersions) {
            if (migrationsNotRequiredFrom.contains(version)) {
              throw IllegalArgumentException("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: $version")
            }
          }
        }
        val openHelperFactory = zza(3, FrameworkSQLiteOpenHelperFactory())
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Write-ahead logging is chosen unless the ActivityManager is unavailable or reports a
        // low-RAM device, in which case TRUNCATE journaling is used.
        val journalMode = if (activityManager != null && !activityManager.isLowRamDevice)
            JournalMode.WRITE_AHEAD_LOGGING
        else
            JournalMode.TRUNCATE
        // The arguments are positional, so an edit must follow DatabaseConfiguration's parameter
        // order; the file name vendors.db and the asset path databases/vendors.db are passed here.
        val configuration = DatabaseConfiguration(context, "vendors.db",
            openHelperFactory, migrationContainer, callbacks, true, journalMode, ioExecutor, ioExecutor, null,
            true, false, migrationsNotRequiredFrom, "databases/vendors.db", null, null, typeConverterList, autoMigrationSpecList, false,
            null, null)
        // Derives the Room implementation class name from the database class. For
        // ru.cynetra.wifiscanner.db.VendorDatabase, className is "VendorDatabase" and implName
        // is "VendorDatabase_Impl". A nested class A.B would give "A_B_Impl".
        val javaClass = databaseClass.java
        // A class in the default package has no Package or an empty name, which gives an empty
        // prefix and skips the trim below.
        val packageName = javaClass.getPackage()?.name ?: ""
        // canonicalName is null for local and anonymous classes, where !! throws.
        var className = javaClass.canonicalName!!
        if (packageName.isNotEmpty()) {
          // The + 1 also drops the dot that follows the package name.
          className = className.substring(packageName.length + 1)
        }
        val implName = className.replace('.', '_') + "_Impl"
        val instance: Any = try {
          // Loads and initializes the class through VendorDatabase's own class loader, then calls
          // its no-argument constructor.
          val implClass = Class.forName(if (packageName.isEmpty()) implName else "$packageName.$implName", true,
              javaClass.classLoader)
          implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
          // Each listed reflection failure is rethrown as RuntimeException with the original as
          // its cause.
          throw RuntimeException("Cannot find implementation for ${javaClass.canonicalName}. $implName does not exist. Is Room annotation processor correctly configured?", e)
        } catch (e: IllegalAccessException) {
          throw RuntimeException("Cannot access the constructor ${javaClass.canonicalName}", e)
        } catch (e: InstantiationException) {
          throw RuntimeException("Failed to create an instance of ${javaClass.canonicalName}", e)
        }
        val database = instance as RoomDatabase
        database.useTempTrackingTable = true
        val openDelegate: RoomOpenDelegate? = try {
          database.createOpenDelegate() as RoomOpenDelegate
        } catch (e: NotImplementedError) {
          null
        }
        if (openDelegate == null) {
          FileMetadata(configuration, `RoomDatabase$$ExternalSyntheticLambda0`(database))
          throw NullPointerException()
        }
        // The connection manager pairs the configuration with the open delegate; the helper walks
        // below read its supportOpenHelper.
        database.connectionManager = FileMetadata(configuration, openDelegate)
        database.internalTracker = database.createInvalidationTracker()

        // Each required spec class is matched to the last provided spec that is an instance of it,
        // scanning from the end, and a miss throws. With the empty list built above, any required
        // spec fails here.
        val autoMigrationSpecMap = LinkedHashMap<KClass<*>, Any>()
        val requiredAutoMigrationSpecClasses = database.getRequiredAutoMigrationSpecClasses()
        val requiredSpecCount = requiredAutoMigrationSpecClasses.size
        val usedSpecs = BooleanArray(requiredSpecCount)
        val providedAutoMigrationSpecs = configuration.autoMigrationSpecs
        for (specClass in requiredAutoMigrationSpecClasses) {
          var foundIndex = -1
          for (index in providedAutoMigrationSpecs.indices.reversed()) {
            if (specClass.isInstance(providedAutoMigrationSpecs[index])) {
              usedSpecs[index] = true
              foundIndex = index
              break
            }
          }
          if (foundIndex < 0) {
            throw IllegalArgumentException("A required auto migration spec (${specClass.qualifiedName}) is missing in the database configuration.")
          }
          autoMigrationSpecMap[specClass] = providedAutoMigrationSpecs[foundIndex]
        }
        for (index in providedAutoMigrationSpecs.indices.reversed()) {
          if (index >= requiredSpecCount || !usedSpecs[index]) {
            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
          }
        }
        val autoMigrations = database.createAutoMigrations(autoMigrationSpecMap).iterator()
        if (autoMigrations.hasNext()) {
          autoMigrations.next()
          throw ClassCastException()
        }

        // Type converters follow the same last-match rule per DAO: each converter class a DAO
        // needs is looked up in the provided list and stored in database.typeConverters under that
        // class.
        val requiredTypeConverterClasses = database.getRequiredTypeConverterClasses()
        val usedConverters = BooleanArray(requiredTypeConverterClasses.size)
        val providedTypeConverters = configuration.typeConverters
        for ((daoClass, converterClasses) in requiredTypeConverterClasses) {
          for (converterClass in converterClasses) {
            var foundIndex = -1
            for (index in providedTypeConverters.indices.reversed()) {
              if (converterClass.isInstance(providedTypeConverters[index])) {
                usedConverters[index] = true
                foundIndex = index
                break
              }
            }
            if (foundIndex < 0) {
              throw IllegalArgumentException("A required type converter (${converterClass.qualifiedName}) for ${daoClass.qualifiedName} is missing in the database configuration.")
            }
            database.typeConverters[converterClass] = providedTypeConverters[foundIndex]
          }
        }
        // Every provided converter must have been claimed by some DAO; with none provided, this
        // loop does nothing.
        for (index in providedTypeConverters.indices.reversed()) {
          if (!usedConverters[index]) {
            throw IllegalArgumentException("Unexpected type converter ${providedTypeConverters[index]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
          }
        }

        // With a query coroutine context, its dispatcher backs both executors and its Job becomes
        // the parent of the scope's supervisor job. Without one, the configured executors are used
        // and a new supervisor scope runs on the query executor.
        val queryCoroutineContext = configuration.queryCoroutineContext
        if (queryCoroutineContext != null) {
          // The cast expects the context's interceptor to be a CoroutineDispatcher and throws
          // otherwise.
          val dispatcher = queryCoroutineContext.get(ContinuationInterceptor.Key) as CoroutineDispatcher
          // A dispatcher that already wraps an executor is used directly; any other is adapted by
          // DispatcherExecutor.
          val executor = (dispatcher as? ExecutorCoroutineDispatcher)?.executor ?: DispatcherExecutor(dispatcher)
          database.internalQueryExecutor = executor
          database.internalTransactionExecutor = TransactionExecutor(executor)
          val job = queryCoroutineContext.get(Job.Key)
          database.coroutineScope = CoroutineScope(queryCoroutineContext.plus(SupervisorJobImpl(job)))
          // In compatibility mode, transactions run on a view of the dispatcher limited to
          // parallelism 1, so at most one transaction task executes at a time.
          database.transactionContext = if (database.inCompatibilityMode()) {
            database.coroutineScope.coroutineContext.plus(dispatcher.limitedParallelism(1))
          } else {
            database.coroutineScope.coroutineContext
          }
        } else {
          database.internalQueryExecutor = configuration.queryExecutor
          database.internalTransactionExecutor = TransactionExecutor(configuration.transactionExecutor)
          val scope = CoroutineScope(database.internalQueryExecutor.asCoroutineDispatcher().plus(SupervisorJob()))
          database.coroutineScope = scope
          // Transactions get their own dispatcher from the TransactionExecutor, while plain
          // queries use the scope's query dispatcher.
          database.transactionContext = scope.coroutineContext.plus(database.internalTransactionExecutor.asCoroutineDispatcher())
        }
        database.allowMainThreadQueries = configuration.allowMainThreadQueries

        // Unwrap delegating helpers down to the prepackaged copy helper
        var prePackagedHelper: SupportSQLiteOpenHelper? = database.connectionManager.supportOpenHelper
        // The walk ends at null when a helper is neither a PrePackagedCopyOpenHelper nor a
        // DelegatingOpenHelper, and then no configuration is set.
        while (prePackagedHelper != null && prePackagedHelper !is PrePackagedCopyOpenHelper) {
          prePackagedHelper = (prePackagedHelper as? DelegatingOpenHelper)?.delegate
        }
        (prePackagedHelper as PrePackagedCopyOpenHelper?)?.databaseConfiguration = configuration

        var autoClosingHelper: SupportSQLiteOpenHelper? = database.connectionManager.supportOpenHelper
        while (autoClosingHelper != null && autoClosingHelper !is AutoClosingRoomOpenHelper) {
          autoClosingHelper = (autoClosingHelper as? DelegatingOpenHelper)?.delegate
        }

        val invalidationServiceIntent = configuration.multiInstanceInvalidationServiceIntent
        // Multi-instance invalidation is set up only when the configuration carries a service
        // intent, and then a database name is required.
        if (invalidationServiceIntent != null) {
          val databaseName = configuration.name ?: throw IllegalArgumentException("Required value was null.")
          val invalidationTracker = database.getInvalidationTracker()
          invalidationTracker.multiInstanceInvalidationIntent = invalidationServiceIntent
          invalidationTracker.multiInstanceInvalidationClient = MultiInstanceInvalidationClient(configuration.context,
              databaseName, invalidationTracker)
        }
        return database as VendorDatabase
      }

      9 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        return WifiSpeedMonitor(context, logger)
      }

      10 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val settings = singletonCImpl.settingsProvider.get() as Settings
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        // StoreSpecific gets the shared logger and settings besides the context; DebugViewModel,
        // MainActivityViewModel and SettingsViewModel all receive this one instance.
        return StoreSpecific(logger, settings, context)
      }

      11 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        // The plain cast throws if getSystemService returns null.
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      }

      12 -> {
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        val vibrator = context.getSystemService(Vibrator::class.java)
        // Throws NullPointerException when the device offers no Vibrator service.
        Preconditions.checkNotNullFromProvides(vibrator)
        return vibrator!!
      }

      else -> throw AssertionError(id)
    }
      }

      else ->  {
        // Each view model case builds a new view model while taking its dependencies from
        // singletonCImpl's providers, so view models of different screens share one scanner,
        // settings object and logger.
        when (id) {
      0 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val scanner = singletonCImpl.wifiScannerProvider.get() as WifiScanner
        return ChannelDialogViewModel(logger, scanner)
      }

      1 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        val scanner = singletonCImpl.wifiScannerProvider.get() as WifiScanner
        val settings = singletonCImpl.settingsProvider.get() as Settings
        return ChannelsViewModel(logger, context, scanner, settings)
      }

      2 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val settings = singletonCImpl.settingsProvider.get() as Settings
        val database = singletonCImpl.getVendorDatabaseProvider.get() as VendorDatabase
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        return DebugViewModel(logger, settings, database, singletonCImpl.storeSpecificProvider.get() as StoreSpecific, context)
      }

      3 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val applicationContextModule = singletonCImpl.applicationContextModule
        val context = applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        // The package context comes from the same applicationContextModule.zza as the context
        // above and is used only for the package lookup.
        val packageContext = applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(packageContext)
        val settings = singletonCImpl.settingsProvider.get() as Settings
        val remoteConfig = singletonCImpl.provideFirebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
        // Manufacturer and model get an upper-case first letter, and the model is prefixed with
        // the manufacturer unless it already starts with it. For example, acme with x2 gives Acme
        // X2, acme with acme one gives Acme one, and an empty manufacturer adds nothing.
        var manufacturer = Build.MANUFACTURER
        if (manufacturer.length > 0) {
          manufacturer = manufacturer[0].uppercaseChar() + manufacturer.substring(1)
        }
        var deviceName = Build.MODEL
        if (deviceName.length > 0) {
          deviceName = deviceName[0].uppercaseChar() + deviceName.substring(1)
        }
        if (!deviceName.startsWith(manufacturer)) {
          deviceName = "$manufacturer $deviceName"
        }
        val packageInfo = packageContext.packageManager.getPackageInfo(packageContext.packageName, 0)
        // A null versionName falls back to unknown in the build line.
        val versionName = packageInfo?.versionName ?: "unknown"
        // These three lines, with the URL, form the FeedbackParameters given to the view model;
        // the store name in the build line is fixed text.
        val deviceInfo = mutableListOf(
            "Device: $deviceName (Android ${Build.VERSION.RELEASE})",
            "Application build: v$versionName (googlePlay)",
            "Id: ${settings.userId} locale: ${Locale.getDefault()}")
        // Reads the "feedback_url" remote config value, falling back to defaults and then to an empty string
        val getHandler = remoteConfig.getHandler
        val activatedConfigsCache = getHandler.activatedConfigsCache
        var feedbackUrl = ConfigGetParameterHandler.getStringFromCache(activatedConfigsCache, "feedback_url")
        // Listeners hear only about the activated value; a default or missing value is not
        // reported to them.
        if (feedbackUrl != null) {
          getHandler.callListeners("feedback_url", activatedConfigsCache.getBlocking())
        } else {
          feedbackUrl = ConfigGetParameterHandler.getStringFromCache(getHandler.defaultConfigsCache, "feedback_url")
          if (feedbackUrl == null) {
            // A key missing from both caches is logged and yields an empty URL.
            ConfigGetParameterHandler.logParameterValueDoesNotExist("feedback_url", "String")
            feedbackUrl = ""
          }
        }
        val feedbackInfo = FeedbackParameters(feedbackUrl, deviceInfo)
        return FeedbackViewModel(logger, context, feedbackInfo)
      }

      4 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val settings = singletonCImpl.settingsProvider.get() as Settings
        val remoteConfig = singletonCImpl.provideFirebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
        val storeSpecific = singletonCImpl.storeSpecificProvider.get() as StoreSpecific
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        return MainActivityViewModel(logger, settings, remoteConfig, storeSpecific, context)
      }

      5 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        val scanner = singletonCImpl.wifiScannerProvider.get() as WifiScanner
        val clipboardManager = singletonCImpl.provideClipboardMangerProvider.get() as ClipboardManager
        val monitor = singletonCImpl.wifiSpeedMonitorProvider.get() as WifiSpeedMonitor
        return NetworkDetailsViewModel(logger, context, scanner, clipboardManager, monitor)
      }

      6 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val vibrator = singletonCImpl.provideVibratorProvider.get() as Vibrator
        val scanner = singletonCImpl.wifiScannerProvider.get() as WifiScanner
        val settings = singletonCImpl.settingsProvider.get() as Settings
        return NetworksScreenViewModel(logger, vibrator, scanner, settings)
      }

      7 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val scanner = singletonCImpl.wifiScannerProvider.get() as WifiScanner
        return NoWifiDialogViewModel(logger, scanner)
      }

      8 -> {
        val logger = singletonCImpl.provideLoggerProvider.get() as Logger
        val settings = singletonCImpl.settingsProvider.get() as Settings
        val storeSpecific = singletonCImpl.storeSpecificProvider.get() as StoreSpecific
        val notificationManager = singletonCImpl.provideNotificationManagerProvider.get() as NotificationManager
        val context = singletonCImpl.applicationContextModule.zza
        Preconditions.checkNotNullFromProvides(context)
        return SettingsViewModel(logger, settings, storeSpecific, notificationManager, context)
      }

      else -> throw AssertionError(id)
    }
      }
    }
  }
  }
