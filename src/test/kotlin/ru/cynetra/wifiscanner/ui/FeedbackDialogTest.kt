/*
 * Tests the feedback dialog against a local MockWebServer that stands in for the feedback
 * endpoint. Each test composes FeedbackDialog with a FeedbackViewModel pointed at that server and
 * types into it through fill. It then either checks the validation messages with no request sent,
 * or waits for the model's state to reach DONE or ERROR. After that it inspects the multipart
 * request or the dialog left on screen. The app's own logger supplies the log files that end up
 * zipped in the request.
 */
package ru.cynetra.wifiscanner.ui

import ru.cynetra.wifiscanner.StartupTestRunner
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.zip.ZipInputStream
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ru.cynetra.wifiscanner.FeedbackParameters
import ru.cynetra.wifiscanner.ui.dialogs.FeedbackDialog
import ru.cynetra.wifiscanner.viewmodel.FeedbackDialogState
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel

@RunWith(StartupTestRunner::class)  // the app starts as Android starts it (FirebaseInitProvider)
class FeedbackDialogTest {
    val rule = createAndroidComposeRule<SettingsTestActivity>()

    @get:Rule
    val host = hostedIn(rule)

    /**
     * Started as soon as the test instance is built, so each test has its own server, which
     * stopServer shuts down afterwards.
     */
    private val server = MockWebServer().apply { start() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    // The app's own logger, writing rotating files: java.util.logging keeps a .lck file beside them.
    private val log = (context as ru.cynetra.wifiscanner.Application).log
    /**
     * The extra line given here is appended to the message after a blank line and an "Additional
     * information:" heading, as the send test checks word for word.
     */
    private val model = FeedbackViewModel(log, context, FeedbackParameters(server.url("/feedback").toString(), listOf("Device: Robo (Android 15)")))
    private var closed = false

    @After
    fun stopServer() = server.shutdown()

    /**
     * An empty argument types nothing, so that field keeps its initial content; Send is tapped in
     * every case.
     */
    private fun fill(email: String, message: String) {
        rule.setContent { MaterialTheme { FeedbackDialog({ closed = true }, model) } }
        if (email.isNotEmpty()) rule.onNodeWithText("E-mail (optional)").performTextInput(email)
        if (message.isNotEmpty()) rule.onNodeWithText("What can we help with? The app's logs are sent along with your message.").performTextInput(message)
        rule.onNodeWithText("Send").performClick()
    }

    @Test
    fun refusesAnEmptyMessageAndAMalformedEmail() {
        // A message of only spaces counts as no message.
        fill("", "   ")
        rule.onNodeWithText("Write a message").assertExists()
        rule.onNodeWithText("What can we help with? The app's logs are sent along with your message.").performTextInput("Hello")
        rule.onNodeWithText("E-mail (optional)").performTextInput("not-an-address")
        rule.onNodeWithText("Send").performClick()
        rule.onNodeWithText("Enter a valid e-mail address").assertExists()
        // Neither refusal reaches the server or closes the dialog.
        assertEquals(0, server.requestCount)
        assertFalse(closed)
    }

    @Test
    fun sendsTheTextAndTheZippedLogsAndCloses() {
        log.d("a line for the log file", true, "Test")
        // A lock file sits in the logs directory beside the log, yet the zip checked below holds
        // only logfile.txt.0, so the lock file is left out of the upload.
        assertTrue((log.settings!!.logsDir as File).list()!!.any { it.endsWith(".lck") })
        server.enqueue(MockResponse())
        fill("user@example.com", "The scan stops")
        // the send runs on an IO thread; waitForIdle lets the dialog see its result
        rule.waitUntil(5_000) { model.state.value == FeedbackDialogState.DONE }
        rule.waitForIdle()
        assertTrue(closed)

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/feedback", request.path)
        // The boundary is read from the request's Content-Type, and each part is keyed by the name
        // in its Content-Disposition header; a repeated name would keep only its last body.
        val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=")
        val parts = mutableMapOf<String, ByteArray>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"')
                parts[name] = part.body.readByteArray()
            }
        }
        assertEquals("user@example.com", String(parts.getValue("email")))
        assertEquals("The scan stops\n\nAdditional information:\nDevice: Robo (Android 15)", String(parts.getValue("text")))
        val entries = mutableListOf<String>()
        ZipInputStream(parts.getValue("logfile").inputStream()).use { zip ->
            while (true) entries += (zip.nextEntry ?: break).name
        }
        // Exactly one entry, the log file written by this test, without the lock file.
        assertEquals(listOf("logfile.txt.0"), entries)
    }

    @Test
    fun aFailingServerShowsTheErrorAndKeepsTheDialog() {
        // A 500 response drives the model to ERROR; the typed message stays in its field and the
        // close callback is never called.
        server.enqueue(MockResponse().setResponseCode(500))
        fill("", "Hello")
        rule.waitUntil(5_000) { model.state.value == FeedbackDialogState.ERROR }
        rule.onNodeWithText("Something went wrong").assertExists()
        rule.onNodeWithText("Hello").assertExists()
        assertFalse(closed)
    }
}
