/*
 * Bundles several unrelated callbacks in one class. The captured values first, second and third
 * change meaning for each use. classId picks the branch inside apply() and then(), while
 * execute(), onComplete() and onSuccess() never read classId and always run their single body.
 * Storing an event takes two steps: execute() logs, then builds a classId 2 instance that
 * SQLiteEventStore.inTransaction runs through apply() to write the rows, and only after that asks
 * the work scheduler to upload. StoreSpecific.requestReview creates the instance whose
 * onComplete() opens the review screen and passes the end of the flow to
 * StoreSpecificExternalSyntheticLambda3. A captured value of the wrong type for a branch fails
 * with ClassCastException at its first cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNRESOLVED_IMPORT", "ABSTRACT_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "NOTHING_TO_OVERRIDE")
package ru.cynetra
import ru.cynetra.compat.*

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.internal.RememberEventDispatcher
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.AutoValue_EventInternal
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.installations.AutoValue_InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.yandex.div.svg.SvgLoadWrapper
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.a0
import io.appmetrica.analytics.screenshot.impl.d0
import io.appmetrica.analytics.screenshot.impl.m
import okhttp3.Dispatcher
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.zzb
import com.google.android.gms.tasks.zzw
import com.google.android.play.core.review.zzc
import com.google.android.datatransport.runtime.scheduling.persistence.`SQLiteEventStore$$ExternalSyntheticLambda7`
import com.google.firebase.remoteconfig.`FirebaseRemoteConfig$$ExternalSyntheticLambda2`
import com.google.firebase.remoteconfig.internal.rollouts.`RolloutsStateSubscriptionsHandler$$ExternalSyntheticLambda1`
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Shared callback object; [classId] selects which of the bundled callbacks runs.
 */
class StoreSpecificExternalSyntheticLambda0(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int
) : SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, FunctionWithThrowable<Any?, Any?>, OnCompleteListener<Any?> {

    /**
     * The input is the open database for classId 2 and a query cursor for classId 3 and 4. The
     * value returned goes back to whoever invoked apply(); for classId 2 that is the transaction
     * started in execute().
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (classId) {
            // Stores an event, or records it as dropped when the storage is full
            2 -> {
                val database = input as SQLiteDatabase
                val store = first as SQLiteEventStore
                // Storage size is page_size times page_count. For example, 4096-byte pages times
                // 250 pages gives 1,024,000 bytes. Once that reaches maxStorageSizeInBytes, no row
                // is written at all.
                val pageCount = store.db.compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.db.compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val maxStorageSizeInBytes = config.maxStorageSizeInBytes
                val event = second as AutoValue_EventInternal
                val transportName = event.transportName
                if (storageSize >= maxStorageSizeInBytes) {
                    // A full store records one CACHE_FULL drop for this event's transport name and
                    // returns -1 in place of a row id.
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, transportName)
                    return -1L
                }
                val transportContext = third as AutoValue_TransportContext
                // An existing transport context row is reused. Otherwise a new row is inserted
                // with next_request_ms set to 0, and its row id becomes the event's context_id.
                val transportContextId = SQLiteEventStore.getTransportContextId(database, transportContext)
                val contextId: Long
                if (transportContextId != null) {
                    contextId = transportContextId
                } else {
                    val values = ContentValues()
                    values.put("backend_name", transportContext.backendName)
                    // The priority is stored as its int mapping from PriorityMapping, not as the
                    // enum.
                    values.put("priority", PriorityMapping.toInt(transportContext.priority))
                    values.put("next_request_ms", 0)
                    val extras = transportContext.extras
                    if (extras != null) {
                        // Extras are stored as Base64 text. The column stays unset when there are no
                        // extras.
                        values.put("extras", Base64.encodeToString(extras, Base64.DEFAULT))
                    }
                    contextId = database.insert("transport_contexts", null, values)
                }
                val encodedPayload = event.encodedPayload
                val bytes = encodedPayload.bytes
                val maxBlobByteSizePerRow = config.maxBlobByteSizePerRow
                // Small payloads are stored inline, larger ones are split into chunks
                val inline = bytes.size <= maxBlobByteSizePerRow
                val values = ContentValues()
                values.put("context_id", contextId)
                values.put("transport_name", transportName)
                values.put("timestamp_ms", event.eventMillis)
                values.put("uptime_ms", event.uptimeMillis)
                values.put("payload_encoding", encodedPayload.encoding.name)
                values.put("code", event.code)
                values.put("num_attempts", 0)
                values.put("inline", inline)
                // Chunked events keep an empty payload column; their bytes live only in
                // event_payloads.
                values.put("payload", if (inline) bytes else ByteArray(0))
                values.put("product_id", event.productId)
                values.put("pseudonymous_id", event.pseudonymousId)
                values.put("experiment_ids_clear_blob", event.experimentIdsClear)
                values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                // The events row id links the payload chunks and the metadata rows, so this insert
                // must come before theirs.
                val insertId = database.insert("events", null, values)
                if (!inline) {
                    // For example, 250 bytes with 100 per row gives ceil(2.5) = 3 chunks covering
                    // [0,100), [100,200) and [200,250); Math.min clips the last chunk to the
                    // payload's end.
                    val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobByteSizePerRow).toInt()
                    for (chunk in 1..chunkCount) {
                        val chunkBytes = Arrays.copyOfRange(
                            bytes, (chunk - 1) * maxBlobByteSizePerRow,
                            Math.min(chunk * maxBlobByteSizePerRow, bytes.size)
                        )
                        val chunkValues = ContentValues()
                        chunkValues.put("event_id", insertId)
                        // sequence_num runs from 1 upward. classId 3 reads the chunks back in this
                        // order.
                        chunkValues.put("sequence_num", chunk)
                        chunkValues.put("bytes", chunkBytes)
                        database.insert("event_payloads", null, chunkValues)
                    }
                }
                // Each autoMetadata entry becomes one event_metadata row, with key and value cast
                // to String.
                for (entry in Collections.unmodifiableMap(event.autoMetadata).entries) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", insertId)
                    metadataValues.put("name", entry.key as String)
                    metadataValues.put("value", entry.value as String)
                    database.insert("event_metadata", null, metadataValues)
                }
                // Returns the new events row id; execute() casts the transaction result to Long.
                return insertId
            }

            // Reads stored events of one transport context from the cursor
            3 -> {
                // Columns are read by position: 0 is the row id, 1 the transport name, 4 the
                // encoding name, 5 the inline payload and 7 the inline flag. Columns 2, 3, 6 and 8
                // to 11 fill the remaining builder fields.
                val cursor = input as Cursor
                val store = first as SQLiteEventStore
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    // RememberEventDispatcher serves as the event builder here: its fields take
                    // the column values, releasing starts as an empty map, and build() produces
                    // the event.
                    val builder = RememberEventDispatcher()
                    builder.releasing = HashMap()
                    // A null transport name stops the whole read with NullPointerException, so
                    // rows after it are not read.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.abandoning = transportName
                    builder.leaving = cursor.getLong(2)
                    builder.sideEffects = cursor.getLong(3)
                    val encodingName = cursor.getString(4)
                    // A missing encoding name falls back to SQLiteEventStore.PROTOBUF_ENCODING.
                    val encoding = if (encodingName == null) SQLiteEventStore.PROTOBUF_ENCODING else Encoding(encodingName)
                    if (inline) {
                        builder.currentRememberingList = EncodedPayload(encoding, cursor.getBlob(5))
                    } else {
                        // Chunks are queried for this event id, ordered by sequence_num, so
                        // joining them restores the bytes in the order classId 2 split them.
                        val payloadCursor = store.db.query(
                            "event_payloads", arrayOf("bytes"), "event_id = ?",
                            arrayOf(id.toString()), null, null, "sequence_num"
                        )
                        val payload = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            // Two passes: the first collects the chunks and sums their sizes, and
                            // the second copies them into one array of exactly that size. For
                            // example, chunks of 100, 100 and 50 bytes give a 250-byte array
                            // filled at offsets 0, 100 and 200.
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalLength += chunk.size
                            }
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (chunk in chunks) {
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            // The chunk cursor is closed even when reading or copying throws.
                            payloadCursor.close()
                        }
                        builder.currentRememberingList = EncodedPayload(encoding, payload)
                    }
                    // Nullable columns are copied only when non-null; otherwise the builder fields
                    // keep their defaults.
                    if (!cursor.isNull(6)) {
                        builder.remembering = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.pending = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.nestedRemembersLists = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.priorities = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.afters = cursor.getBlob(11)
                    }
                    // Each built event is paired with its row id and the captured transport
                    // context, then appended to the list held in second. apply() returns null
                    // because results travel through that list.
                    val event = builder.build()
                    (second as ArrayList<Any?>).add(AutoValue_PersistedEvent(id, third as AutoValue_TransportContext, event))
                }
                return null
            }

            // Collects dropped-event counts per log source and builds the client metrics
            4 -> {
                // Rows hold the log source in column 0, the reason code in 1 and the drop count in
                // 2. The map in second may already hold entries, and new ones are appended to
                // them.
                val cursor = input as Cursor
                val store = first as SQLiteEventStore
                val droppedBySource = second as HashMap<String, MutableList<LogEventDropped>>
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // Codes 0 to 6 map to reasons one to one. Any other code, for example 9, is
                    // logged and counted as REASON_UNKNOWN.
                    val reason = when (reasonCode) {
                        0 -> LogEventDropped.Reason.REASON_UNKNOWN
                        1 -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        2 -> LogEventDropped.Reason.CACHE_FULL
                        3 -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        4 -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        5 -> LogEventDropped.Reason.INVALID_PAYLOD
                        6 -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            Logging.d(
                                "SQLiteEventStore",
                                "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode
                            )
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }
                    val count = cursor.getLong(2)
                    // The first row for a log source creates its list. Later rows for the same
                    // source append, so a source dropped for two reasons gets two LogEventDropped
                    // entries.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource[logSource] = ArrayList()
                    }
                    droppedBySource[logSource]!!.add(LogEventDropped(count, reason))
                }
                // The Dispatcher's fields act as slots for the metrics being built:
                // readyAsyncCalls collects the LogSourceMetrics, executorServiceOrNull holds the
                // TimeWindow, runningAsyncCalls the GlobalMetrics and runningSyncCalls the package
                // name. ClientMetrics is assembled from these slots at the end.
                val metricsBuilder = third as Dispatcher
                for (entry in droppedBySource.entries) {
                    val metrics = LogSourceMetrics(entry.key, Collections.unmodifiableList(entry.value))
                    (metricsBuilder.readyAsyncCalls as ArrayList<LogSourceMetrics>).add(metrics)
                }
                val time = store.wallClock.time
                // The time window comes from a separate transaction that receives the current
                // wall-clock time.
                metricsBuilder.executorServiceOrNull = store.inTransaction(`SQLiteEventStore$$ExternalSyntheticLambda7`(time)) as TimeWindow
                val pageCount = store.db.compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.db.compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The size is measured as in classId 2, but the limit reported here comes from
                // AutoValue_EventStoreConfig.DEFAULT, not from the store's own config.
                val maxStorageSizeInBytes = AutoValue_EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                metricsBuilder.runningAsyncCalls = GlobalMetrics(StorageMetrics(storageSize, maxStorageSizeInBytes))
                metricsBuilder.runningSyncCalls = store.packageName.get() as String
                return ClientMetrics(
                    metricsBuilder.executorServiceOrNull as TimeWindow,
                    Collections.unmodifiableList(metricsBuilder.readyAsyncCalls as ArrayList<LogSourceMetrics>),
                    metricsBuilder.runningAsyncCalls as GlobalMetrics,
                    metricsBuilder.runningSyncCalls as String
                )
            }

            else -> return a0.a(first as d0, second as a0, third as m, input as ActivityManager)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Runs as a SynchronizationGuard critical section. first is the scheduler, second the
        // transport context and third the event.
        val scheduler = first as DefaultScheduler
        val eventStore = scheduler.eventStore as SQLiteEventStore
        val transportContext = second as AutoValue_TransportContext
        val event = third as AutoValue_EventInternal
        val tag = "TRuntime." + "SQLiteEventStore"
        // The message is built only when debug logging is enabled for the tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(
                tag, "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName
            )
        }
        // The write finishes in its own transaction before schedule() is called. Scheduling
        // happens for every event, including one refused as CACHE_FULL.
        eventStore.inTransaction(
            StoreSpecificExternalSyntheticLambda0(eventStore, event, transportContext, 2) as SQLiteEventStore.Function<SQLiteDatabase, Any?>
        ) as Long
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    // Launches the in-app review flow once the review info has been requested
    override fun onComplete(task: Task<Any?>) {
        // first is the ReviewManager, second the Activity the screen opens over, and third the
        // StoreSpecific whose log is used.
        val specific = third as StoreSpecific
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            val manager = first as ReviewManager
            val launchTask: zzw<Void?>
            // When reviewInfo.zzb is true, no screen opens and launchTask is already complete, so
            // the done log runs at once.
            if (reviewInfo.zzb) {
                launchTask = Tasks.forResult<Void?>(null)
            } else {
                val activity = second as Activity
                // Otherwise PlayCoreDialogWrapperActivity is started with the confirmation intent
                // from reviewInfo.zza and the activity's current system UI visibility flags.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.zza)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val source = TaskCompletionSource<Void?>()
                // The receiver completes source through the Handler taken from manager.handler.
                // launchTask finishes only when that result arrives.
                intent.putExtra("result_receiver", zzc(manager.handler, source))
                activity.startActivity(intent)
                launchTask = source.task
            }
            // Both paths end in StoreSpecificExternalSyntheticLambda3, whose onComplete logs the
            // flow as done without checking whether launchTask succeeded.
            launchTask.addOnCompleteListener(StoreSpecificExternalSyntheticLambda3(specific))
        } else {
            // A failed review-info request is logged as an error and no screen opens.
            specific.log.e("requestReviewFlow() failed!", task.exception)
        }
    }

    // Publishes the rollouts state of the activated config to the subscriber
    override fun onSuccess(result: Any?) {
        // The success result itself is ignored; the activated config is read from the task
        // captured in second.
        val configTask = second as Task<*>
        val listener = third as CrashlyticsRemoteConfigListener
        val handler = first as Dispatcher
        try {
            val activatedConfig = configTask.result as ConfigContainer?
            if (activatedConfig != null) {
                // The rollouts state is computed on the calling thread, while the listener is
                // notified through the Executor held in handler.runningAsyncCalls. A null config
                // publishes nothing.
                val rolloutsState = (handler.readyAsyncCalls as SvgLoadWrapper).getActiveRolloutsState(activatedConfig)
                (handler.runningAsyncCalls as Executor).execute(
                    `RolloutsStateSubscriptionsHandler$$ExternalSyntheticLambda1`(listener, rolloutsState, 0)
                )
            }
        } catch (e: FirebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException is logged as a warning and swallowed, so later
            // changes are still handled.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (classId) {
            // Forwards the task outcome to the completion source
            5 -> {
                // trySetResult and trySetException leave an already completed source unchanged, so
                // only the first outcome counts. Every path returns a completed task holding null.
                val source = first as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                } else if ((second as AtomicBoolean).getAndSet(true)) {
                    (((third as zzb).zza as zzb).zza as zzw<Any?>).zze(null)
                }
                return Tasks.forResult(null)
            }

            // Activates the fetched config unless it is already the activated one
            6 -> {
                // Returns a task of false when the fetch failed or gave no config, or when the
                // activated config has the same fetchTime. For example, if both have fetchTime
                // 5000, nothing is written.
                val remoteConfig = first as FirebaseRemoteConfig
                val fetchedTask = second as Task<*>
                if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val fetched = fetchedTask.result as ConfigContainer
                    val activatedTask = third as Task<*>
                    // A failed activated-config task does not block activation; the fetched config
                    // is still put.
                    if (activatedTask.isSuccessful) {
                        val activated = activatedTask.result as ConfigContainer?
                        if (activated != null && fetched.fetchTime == activated.fetchTime) {
                            return Tasks.forResult(false)
                        }
                    }
                    // The fetched config is written to activatedConfigsCache, then the
                    // continuation runs on remoteConfig.executor.
                    val putTask = remoteConfig.activatedConfigsCache.put(fetched)
                    return putTask.continueWith(remoteConfig.executor, `FirebaseRemoteConfig$$ExternalSyntheticLambda2`(remoteConfig))
                }
                return Tasks.forResult(false)
            }

            // Opens the realtime config update connection
            else -> {
                // The token is checked before the installation id. The first failure returns a
                // failed task carrying that task's exception as the cause, and no connection is
                // created.
                val client = first as ConfigRealtimeHttpClient
                val tokenTask = second as zzw<*>
                if (!tokenTask.isSuccessful) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception
                        )
                    )
                }
                val idTask = third as zzw<*>
                if (!idTask.isSuccessful) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.exception
                        )
                    )
                }
                val connection = try {
                    var url: URL?
                    try {
                        url = URL(client.getRealtimeURL(client.namespace))
                    } catch (e: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                        url = null
                    }
                    // openConnection only creates the HttpURLConnection object and sends no
                    // request. Any IOException here or in setRequestParams becomes a failed task.
                    val opened = url!!.openConnection() as HttpURLConnection
                    val token = (tokenTask.result as AutoValue_InstallationTokenResult).token
                    // The request is set up with the installation id and auth token before the
                    // connection is returned in a completed task.
                    client.setRequestParams(opened, idTask.result as String, token)
                    opened
                } catch (e: IOException) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                    )
                }
                return Tasks.forResult(connection)
            }
        }
    }
}
