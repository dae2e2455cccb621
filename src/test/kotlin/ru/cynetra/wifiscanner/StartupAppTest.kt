/*
 * Starts the app the way the manifest does, through StartupTestRunner, and checks what each start
 * leaves behind. It covers the launch bookkeeping in Settings, the vendor database built by the
 * Hilt component, and a Logger built from its own LoggerSettings. It also checks Settings values
 * read back through a second instance. Robolectric builds a fresh Application for each test, so
 * the first assertions see a first launch. Log output is read back from the app's log files with
 * logText.
 */
package ru.cynetra.wifiscanner

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.room.util.performSuspending
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cynetra.logger.Logger
import ru.cynetra.logger.LoggerSettings
import ru.cynetra.wifiscanner.db.VendorDatabase

/** What Application does at each start, the vendor database, the logger and the settings. */
@RunWith(StartupTestRunner::class)
class StartupAppTest {

    @Test
    fun firstLaunchThenUpgradeAndLaunchCounter() {
        val settings = app.settings
        // The id has to be exactly 16 lowercase hexadecimal characters; the id itself is the
        // failure message.
        assertTrue(settings.userId!!, settings.userId!!.matches(Regex("[a-f0-9]{16}")))
        assertTrue(settings.firstLaunch > 0)
        assertEquals(1, settings.lastAppVersion)
        assertEquals(1, settings.launchCounter)
        val firstLaunch = settings.firstLaunch
        val userId = settings.userId

        // The next start, after an update from another version
        settings.lastAppVersion = 2
        // Calling onCreate again counts as the next start. With lastAppVersion set to 2, the
        // assertions require three things: the current version 1 is stored again, the counter
        // rises to 2, and firstLaunch and userId stay as they were.
        app.onCreate()
        assertEquals(1, settings.lastAppVersion)
        assertEquals(2, settings.launchCounter)
        assertEquals(firstLaunch, settings.firstLaunch)
        assertEquals(userId, settings.userId)
        val log = logText()
        // Both starts write to the same log files, and only the first start's line, with one
        // launch, is checked.
        assertTrue(log, log.contains("D Application started. version 1.0 (1). Store: googlePlay Number of launches: 1"))
        // Both upgrades must be logged: 0 -> 1 from the first start, when the stored version read
        // 0, and 2 -> 1 from the version forced above.
        assertTrue(log, log.contains("Application has been upgraded 0 -> 1") && log.contains("Application has been upgraded 2 -> 1"))
    }

    @Test
    fun vendorDatabaseRunsSuspendingTransactions() {
        // The database as the app's component builds it, queried as a suspending DAO method in a transaction is
        val component = app.generatedComponent() as `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`
        val db = component.getVendorDatabaseProvider.get() as VendorDatabase
        val vendor = runBlocking {
            // The two flags ask for a read-only connection inside a transaction. step moves to the
            // first row and getText(0) reads vendorName.
            performSuspending(db, true, true) { connection ->
                connection.prepare("SELECT vendorName FROM Vendor WHERE macPrefix = '00146C'").use { it.step(); it.getText(0) }
            }
        }
        // The test inserts nothing, so the row must already be in the database as the component
        // builds it.
        assertEquals("NETGEAR", vendor)
    }

    @Test
    fun loggerRotatesFilesAndForwardsToCrashlytics() {
        val dir = File(app.cacheDir, "rotating")
        val logger = Logger(LoggerSettings().apply {
            logsDir = dir
            logFilesName = "t.txt"
            // With a size cap of 300 and only 3 files kept, forty lines plus an error overflow the
            // set, so the earliest lines must have been rotated out.
            logFilesSize = 300
            logFilesCount = 3
            // Stamps hold only hours and minutes, which the regex below matches as two digits, a
            // colon and two digits.
            timeFormat = SimpleDateFormat("HH:mm", Locale.US)
        })
        val forwarded = mutableListOf<String>()
        val recorded = mutableListOf<Throwable>()
        // Both sinks collect into lists, so what would go to Crashlytics can be checked here.
        logger.crashlyticsLogger = { forwarded += it }
        logger.crashlyticsExceptionLogger = { recorded += it }
        // With logcat off, only the files and the two sinks receive lines.
        logger.writeToLogcat = false
        repeat(40) { logger.d("line $it", it == 39, "tag") }
        val error = IllegalStateException("broken")
        logger.e("failed", error)

        // Lock files beside the logs are dropped, so only the rotated log files are compared.
        val files = dir.list()!!.filterNot { it.endsWith(".lck") }.sorted()
        assertEquals(listOf("t.txt.0", "t.txt.1", "t.txt.2"), files)
        // The oldest lines were rotated out; the newest are kept, with their stamps and levels
        val kept = files.joinToString("") { File(dir, it).readText() }
        assertFalse(kept, kept.contains("line 0\n"))
        assertTrue(kept, Regex("""\d\d:\d\d D tag: line 39""").containsMatchIn(kept))
        assertTrue(kept, kept.contains("E failed") && kept.contains("IllegalStateException: broken"))
        assertEquals("D tag: line 39", forwarded.first())
        // The exception sink receives the thrown instance itself, exactly once.
        assertEquals(listOf(error), recorded)
    }

    @Test
    fun settingsPersistThroughANewInstance() {
        // One instance writes every value. A second one on the same context must read them back,
        // so the values have to be persisted and not just held in the first object.
        Settings(app).apply {
            nightTheme = NightTheme.ENABLED
            keepScreenOn = true
            useDynamicColors = true
            scanInterval = 7
            sortByName = false
            setAdLastTime(1_700_000_000)
        }
        Settings(app).apply {
            assertEquals(NightTheme.ENABLED, nightThemeState.value)
            assertTrue(keepScreenOnState.value)
            assertTrue(useDynamicColorsState.value)
            assertEquals(7, scanIntervalState.value)
            assertFalse(sortByNameState.value)
            assertEquals(1_700_000_000L, adLastTime.value)
        }
    }
}
