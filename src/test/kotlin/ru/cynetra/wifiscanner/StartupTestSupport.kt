package ru.cynetra.wifiscanner

import android.os.Looper
import com.google.android.gms.tasks.Task
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Helpers of the Startup* tests: the app as the manifest starts it, and what it wrote to its log.

val app: Application get() = RuntimeEnvironment.getApplication() as Application

/** Runs the main looper (once, or until [done] holds: Firebase answers from its own threads). */
fun idleUntil(done: () -> Boolean = { true }) {
    repeat(150) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** The launcher activity, created and resumed, once the remote config has been read. */
fun startMain(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { c -> idleUntil { c.get().model.remoteConfigReady.value } }

/** Everything the app's logger has written so far (its rotating files under filesDir/logs). */
fun logText(): String = File(app.filesDir, "logs").listFiles().orEmpty()
    .filterNot { it.name.endsWith(".lck") }.sortedDescending().joinToString("") { it.readText() }

fun <T> await(task: Task<T>): T {
    idleUntil { task.isComplete }
    return task.result
}
