/*
 * Posts a feedback form to the configured URL as a multipart POST, attaching a zip of the logger's
 * log files when one can be built. sendLogs does its work on the IO dispatcher: it claims the
 * SENDING state under a lock on the view model, builds the bundle, posts the form with a new
 * OkHttp client, then sets DONE or ERROR and deletes the zip. Callers watch the state field. A
 * send only starts from NOT_STARTED or ERROR, so calls made while sending or after success are
 * ignored.
 */
package ru.cynetra.wifiscanner.viewmodel

import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ru.cynetra.wifiscanner.FeedbackParameters

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.cynetra.logger.Logger

class FeedbackViewModel(
    val log: Logger,
    val context: Context,
    val feedbackParameters: FeedbackParameters
) : ViewModel() {
    val state = mutableStateOf(FeedbackDialogState.NOT_STARTED)

    // Packs all log files except lock files into a single zip archive
    private fun createLogBundle(): File {
        // The path is the same on every call, so each bundle overwrites the previous one.
        val file = File(context.noBackupFilesDir, "logs.zip")
        (log.settings?.logsDir as File?)?.listFiles()?.let { files ->
            ZipOutputStream(FileOutputStream(file)).use { out ->
                files.forEach {
                    if (!it.name.endsWith(".lck")) {
                        out.putNextEntry(ZipEntry(it.name))
                        FileInputStream(it).use { input -> input.copyTo(out) }
                        out.closeEntry()
                    }
                }
            }
            return file
        }
        // Reached only when the logs directory is unknown or can't be listed; an existing empty
        // directory still returns an empty zip.
        throw IOException("Can't create zip file. No logs yet")
    }

    fun sendLogs(
        email: String,
        message: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The check and the set happen under one lock, so two quick calls cannot both start a
            // send.
            synchronized(this@FeedbackViewModel) {
                if (state.value != FeedbackDialogState.NOT_STARTED && state.value != FeedbackDialogState.ERROR) {
                    return@launch
                }
                state.value = FeedbackDialogState.SENDING
            }

            // A failed bundle doesn't stop the send; the form simply goes out without a logfile
            // part.
            val logFile = try {
                createLogBundle()
            } catch (t: Exception) {
                log.e("Can't attach log file", t)
                null
            }

            val requestBody: RequestBody = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart("email", email)
                // The device info lines are appended after the user's message, one per line.
                addFormDataPart("text", "${message}\n\nAdditional information:\n${feedbackParameters.deviceInfo.joinToString("\n")}")
                logFile?.let {
                    addFormDataPart("logfile", it.name, it.asRequestBody("application/zip".toMediaTypeOrNull()))
                }
            }.build()

            val request: Request = Request.Builder().apply {
                url(feedbackParameters.url)
                method("POST", requestBody)
            }.build()

            val client = OkHttpClient.Builder().build()

            try {
                val response = client.newCall(request).execute()
                // Any 2xx code counts as delivered; other codes and thrown exceptions both end in
                // ERROR, which permits a retry.
                if (response.code in 200..299) {
                    state.value = FeedbackDialogState.DONE
                } else {
                    log.e("Can't send feedback. Response: \"${response.message}\" Code: ${response.code}")
                    state.value = FeedbackDialogState.ERROR
                }
                response.close()
            } catch (t: Exception) {
                log.e("Can't send feedback", t)
                state.value = FeedbackDialogState.ERROR
            }
            // Runs after success or failure alike, because the catch handles every exception from
            // the request.
            logFile?.delete()
        }
    }
}
