package ru.cynetra.wifiscanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.cynetra.device.WifiDevice
import java.io.File
import java.time.Duration

/**
 * The app's start, as the README describes it (`mvn -B test -Dtest=AppStart`): Android (here
 * Robolectric) creates the manifest's Application and resumes the launcher MainActivity, the Wi-Fi
 * stand-in answers the scans from stubs/device/wifi-networks.txt (or -Dwifi.input=FILE), the user
 * grants the location permission on the permission screen and then visits the three tabs and the
 * details of the first network. Each screen's texts are printed and drawn to target/screenshots/;
 * last comes what the app wrote to its log.
 */
@RunWith(StartupTestRunner::class)  // Android's start: the manifest's providers, the Wi-Fi stand-in
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private lateinit var activity: Activity

    @Test
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        show("1-start")

        // The user taps the grant button and allows both location permissions in the system dialog.
        click(activity.getString(R.string.grant_permissions))
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null) {
            println("> allow ${request.requestedPermissions.joinToString()}")
            shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        }
        settle()
        show("2-networks")
        click(activity.getString(R.string.channels))
        show("3-channels")
        click(activity.getString(R.string.settings))
        show("4-settings")
        click(activity.getString(R.string.networks))
        val first = WifiDevice.read(File(System.getProperty("wifi.input") ?: WifiDevice.INPUT)).first()
        click(first["ssid"] ?: activity.getString(R.string.hidden_network))
        show("5-details")
        // What the app wrote to its log files meanwhile (the files that feedback sends).
        println("== the app's log ==")
        File(activity.filesDir, "logs").listFiles { f -> !f.name.endsWith(".lck") }.orEmpty().sorted()
            .forEach { f -> f.forEachLine { println("  $it") } }
    }

    // Lets the scan loop and the UI run for a few seconds of the app's time (and the charts' model
    // producers, which work on background threads, a moment of real time).
    // Robolectric's window draws no frames, and Compose measures (so composes what a Scaffold or a
    // NavHost subcomposes, and starts its effects) as a frame draws; so each second ends with the
    // layout a device's frame would do.
    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            root(activity.window.decorView)?.measureAndLayoutForTest()
            Thread.sleep(100)
        }
    }

    private fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    // What is on the screen now: Compose lays out pending changes first, as before a frame.
    private fun nodes(merged: Boolean): List<SemanticsNode> = root(activity.window.decorView)
        ?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun click(text: String) {
        // the text's node or the nearest clickable one around it, as a finger finds it
        val node = nodes(merged = false).filter { n -> n.texts().any { it == text } }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        println(if (node != null) "> tap \"$text\"" else "> \"$text\" is not on the screen")
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        settle()
    }

    private fun show(name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        println("== $name ==")
        nodes(merged = false).flatMap { it.texts().distinct() }.filter { it.isNotBlank() }.forEach { println("  $it") }
        val file = File("target/screenshots/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot: $file)")
    }
}
