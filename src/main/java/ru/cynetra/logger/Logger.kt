package ru.cynetra.logger

import android.util.Log
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Writes log lines to rotating files: `logFilesCount` files of `logFilesSize` bytes under `logsDir`,
 * named after `logFilesName` (java.util.logging's FileHandler adds the generation number and keeps
 * a `.lck` lock file beside them). A line may also go to logcat and, when asked, to Crashlytics.
 */
class Logger(val settings: LoggerSettings?) {
    var crashlyticsLogger: ((String) -> Unit)? = null
    var crashlyticsExceptionLogger: ((Throwable) -> Unit)? = null
    var writeToLogcat: Boolean = true

    // LoggerSettings keeps its fields untyped (it doubles as a holder for other code).
    private val timeFormat = settings?.timeFormat as DateFormat?

    private val handler: FileHandler? = (settings?.logsDir as File?)?.let { dir ->
        dir.mkdirs()
        FileHandler(File(dir, settings?.logFilesName as String? ?: "log.txt").path + ".%g", settings!!.logFilesSize, settings.logFilesCount.coerceAtLeast(1), true)
            .apply {
                encoding = "UTF-8"
                formatter = object : Formatter() {
                    override fun format(record: LogRecord) = record.message + "\n"
                }
            }
    }

    fun v(msg: Any?, logToCrashlytics: Boolean = false, tag: String? = null) = write(1, msg, tag, logToCrashlytics, null)
    fun d(msg: Any?, logToCrashlytics: Boolean = false, tag: String? = null) = write(2, msg, tag, logToCrashlytics, null)
    fun i(msg: Any?, logToCrashlytics: Boolean = false, tag: String? = null) = write(3, msg, tag, logToCrashlytics, null)
    fun w(msg: Any?, logToCrashlytics: Boolean = false, tag: String? = null) = write(4, msg, tag, logToCrashlytics, null)
    fun e(msg: Any?, logToCrashlytics: Boolean = false, tag: String? = null) = write(5, msg, tag, logToCrashlytics, null)

    fun w(msg: Any?, tag: String?) = write(4, msg, tag, false, null)

    // An error with its exception: the exception is always recorded in Crashlytics.
    fun e(msg: Any?, t: Throwable?) = write(5, msg, null, true, t)

    @Synchronized
    private fun write(level: Int, msg: Any?, tag: String?, logToCrashlytics: Boolean, t: Throwable?) {
        val text = buildString {
            if (tag != null) append(tag).append(": ")
            append(msg)
            if (t != null) append('\n').append(Log.getStackTraceString(t))
        }
        if (writeToLogcat) Log.println(LogLevelUtils.getCode(level), tag ?: "Logger", text)
        val time = timeFormat?.format(Date()) ?: ""
        handler?.publish(LogRecord(Level.INFO, "$time ${LogLevelUtils.getString(level)} $text"))
        handler?.flush()
        if (logToCrashlytics) crashlyticsLogger?.invoke("${LogLevelUtils.getString(level)} $text")
        if (t != null) crashlyticsExceptionLogger?.invoke(t)
    }
}
