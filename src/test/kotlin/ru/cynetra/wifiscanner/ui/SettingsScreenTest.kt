/*
 * Holds the host activity and the hostedIn rule used by the UI tests, followed by the settings
 * screen tests. hostedIn wraps a compose rule so the host activity is declared with Robolectric's
 * package manager before that rule launches it. SettingsScreenTest composes SettingsScreen or
 * ScanIntervalDialog against a SettingsViewModel over a real Settings, then taps rows. It checks
 * the outcome through the screen, a fresh Settings instance that reads back what was stored,
 * AppCompat's application locales, or the intents recorded by the shadow activity.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.StartupTestRunner
import android.app.NotificationManager
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cynetra.StoreSpecific
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.NightTheme
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.Settings
import ru.cynetra.wifiscanner.isDarkTheme
import ru.cynetra.wifiscanner.ui.dialogs.ScanIntervalDialog
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

/** The app's activity is an AppCompatActivity: AppCompat hands application locales to the active one. */
class SettingsTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The app theme is set before super.onCreate so the activity is created with it.
        setTheme(R.style.Theme_WifiScanner)
        super.onCreate(savedInstanceState)
    }
}

/**
 * Robolectric starts only declared activities and the app's manifest lists only MainActivity, so the
 * test's [host] activity is declared before [compose] launches it.
 */
fun hostedIn(compose: TestRule, host: Class<out Activity> = SettingsTestActivity::class.java): RuleChain = RuleChain.outerRule(TestRule { base, _ ->
    object : Statement() {
        // Runs before the wrapped statement; as this rule is the outer one, the activity is
        // declared before the compose rule inside it launches the host. addActivityIfNotPresent
        // leaves an already declared activity as it is.
        override fun evaluate() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, host))
            base.evaluate()
        }
    }
}).around(compose)

@RunWith(StartupTestRunner::class)  // the app starts as Android starts it (FirebaseInitProvider)
class SettingsScreenTest {
    val rule = createAndroidComposeRule<SettingsTestActivity>()

    @get:Rule
    val host = hostedIn(rule)

    private val context: Context = ApplicationProvider.getApplicationContext()
    // A second Settings(context) later reads what the screen stored through the view model.
    private val settings = Settings(context)
    private val log = Logger(null)
    private val model = SettingsViewModel(log, settings, StoreSpecific(log, settings, context),
        context.getSystemService(NotificationManager::class.java)!!, context)
    // Records which entry callbacks ran, in click order.
    private val opened = mutableListOf<String>()

    // The Text above the screen shows the theme the model currently reports, so the night theme
    // test can see the change as text.
    private fun showScreen() = rule.setContent {
        MaterialTheme {
            Column {
                Text(if (model.nightTheme.value.isDarkTheme()) "dark theme" else "light theme")
                SettingsScreen({ opened += "interval" }, { opened += "feedback" }, { opened += "debug" }, model)
            }
        }
    }

    @Test
    fun switchesSaveTheirSettingAndSurviveARestart() {
        showScreen()
        // Each of the three clicks flips one value, so the fresh Settings must read their
        // negations, and each switch must show the opposite of its old state.
        val before = listOf(settings.useDynamicColors, settings.keepScreenOn, settings.checkForUpdates)
        // top to bottom: dynamic colours, keep screen on, check for updates
        repeat(3) { rule.onAllNodes(isToggleable())[it].performClick() }
        val restarted = Settings(context)
        assertEquals(before.map { !it }, listOf(restarted.useDynamicColors, restarted.keepScreenOn, restarted.checkForUpdates))
        before.forEachIndexed { i, was -> rule.onAllNodes(isToggleable())[i].apply { if (was) assertIsOff() else assertIsOn() } }
    }

    @Test
    fun nightThemeRowSwitchesTheTheme() {
        showScreen()
        // Choosing On in the row's menu stores ENABLED and turns the label above to dark theme.
        rule.onNodeWithText("Night theme").performClick()
        rule.onNodeWithText("On").performClick()
        rule.onNodeWithText("dark theme").assertExists()
        rule.onNodeWithText("Auto").assertDoesNotExist() // the menu closed
        assertEquals(NightTheme.ENABLED, Settings(context).nightTheme)

        rule.onNodeWithText("Night theme").performClick()
        rule.onNodeWithText("Off").performClick()
        rule.onNodeWithText("light theme").assertExists()
        assertEquals(NightTheme.DISABLED, Settings(context).nightTheme)
    }

    /** Every language row is labelled with the language it sets, in that language's own name. */
    @Test
    fun languageRowsSetTheApplicationLocales() {
        showScreen()
        // A language row is a clickable node inside a popup, which keeps the screen's own
        // clickable rows out of the match.
        val row = hasClickAction() and hasAnyAncestor(isPopup())
        rule.onNodeWithText("Language").performClick()
        val count = rule.onAllNodes(row).fetchSemanticsNodes().size
        // Fifty rows, and the loop below checks each one.
        assertEquals(50, count)
        val seen = mutableSetOf<String>()
        for (i in 0 until count) {
            // Choosing a row closes the menu, so it is opened again for every row after the first.
            if (i > 0) rule.onNodeWithText("Language").performClick()
            val item = rule.onAllNodes(row)[i]
            val label = item.fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
            item.performScrollTo().performClick()
            rule.waitForIdle()
            rule.onAllNodes(row).assertCountEquals(0) // the menu closed
            // An empty tag means no application locale, the one the System language row sets.
            // Otherwise the expected name is the language named in its own locale, so the tag de
            // expects Deutsch.
            val tag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            val expected = if (tag.isEmpty()) "System language" else Locale.forLanguageTag(tag).let { it.getDisplayLanguage(it) }
            assertTrue("row $i '$label' set '$tag'", label.endsWith(expected, ignoreCase = true))
            // add returns false for a tag already seen, so two rows that set the same locale fail
            // here.
            assertTrue("two rows set '$tag'", seen.add(tag))
        }
    }

    @Test
    fun entriesOpenTheirScreensAndTheRateCardOpensTheStorePage() {
        showScreen()
        // The three entries are tapped in order and must call their callbacks in that same order.
        rule.onNodeWithText("Scan interval").performClick()
        rule.onNodeWithText("Send feedback").performScrollTo().performClick()
        rule.onNodeWithText("Debug menu").performScrollTo().performClick()
        assertEquals(listOf("interval", "feedback", "debug"), opened)
        rule.onNodeWithText("Rate").performScrollTo().performClick()
        // The rate card starts an activity from the test activity, and that intent's data points
        // at the app's store page.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals("market://details?id=ru.cynetra.wifiscanner", intent.dataString)
    }

    @Test
    fun scanIntervalDialogRefusesABadIntervalAndStoresAGoodOne() {
        var closed = false
        rule.setContent { MaterialTheme { ScanIntervalDialog({ closed = true }, model) } }
        // The field starts at 30, the stored interval. 0 is refused with an error, the dialog
        // stays open and 30 stays stored.
        rule.onNodeWithText("30").performTextReplacement("0")
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Enter a whole number of seconds greater than zero").assertExists()
        assertEquals(false, closed)
        assertEquals(30, Settings(context).scanInterval)

        // The field now holds 0, which is replaced by 5; OK then closes the dialog and stores 5.
        rule.onNodeWithText("0").performTextReplacement("5")
        rule.onNodeWithText("OK").performClick()
        assertEquals(true, closed)
        assertEquals(5, Settings(context).scanInterval)
    }
}
