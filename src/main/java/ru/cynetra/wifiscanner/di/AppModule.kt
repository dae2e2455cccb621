package ru.cynetra.wifiscanner.di

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Vibrator
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Singleton
import ru.cynetra.logger.Logger
import ru.cynetra.logger.LoggerSettings
import ru.cynetra.wifiscanner.db.VendorDatabase

/**
 * The app's Hilt module: the bindings that are not @Inject constructors. The hand-written component
 * (DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider) holds these bodies
 * inlined, as the optimiser left them, under the ids noted here; this is their source form.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /** Id 0: rotating log files under filesDir/logs, forwarded to Crashlytics, nothing to logcat. */
    @Provides @Singleton
    fun provideLogger(@ApplicationContext context: Context, crashlytics: FirebaseCrashlytics): Logger =
        Logger(LoggerSettings().apply {
            logsDir = File(context.filesDir, "logs")
            logFilesSize = 1048576
            logFilesCount = 5
            logFilesName = "logfile.txt"
            timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
        }).apply {
            crashlyticsLogger = AppModuleExternalSyntheticLambda0(crashlytics, 0)
            crashlyticsExceptionLogger = AppModuleExternalSyntheticLambda0(crashlytics, 1)
            writeToLogcat = false
        }

    /** Id 1. */
    @Provides @Singleton
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)

    /** Id 3. */
    @Provides @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context) = FirebaseAnalytics.getInstance(context)

    /** Id 4, not scoped. */
    @Provides
    fun provideNotificationManager(@ApplicationContext context: Context) = context.getSystemService(NotificationManager::class.java)!!

    /** Id 5. */
    @Provides @Singleton
    fun provideFirebaseRemoteConfig() = FirebaseRemoteConfig.getInstance()

    /** Id 8: the MAC-vendor table, copied from the bundled asset on first use. */
    @Provides @Singleton
    fun getVendorDatabase(@ApplicationContext context: Context): VendorDatabase =
        Room.databaseBuilder(context, VendorDatabase::class.java, "vendors.db")
            .createFromAsset("databases/vendors.db")
            .allowMainThreadQueries()
            .build()

    /** Id 11. */
    @Provides @Singleton
    fun provideClipboardManger(@ApplicationContext context: Context) = context.getSystemService("clipboard") as ClipboardManager

    /** Id 12. */
    @Provides @Singleton
    fun provideVibrator(@ApplicationContext context: Context) = context.getSystemService(Vibrator::class.java)!!
}
