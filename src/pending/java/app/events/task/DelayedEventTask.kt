/*
 * Bundles several deferred jobs behind one class, picked by kind or by which interface method is
 * called. addCompleter schedules a runnable or callable on an executor's scheduler after a delay.
 * execute counts an upload attempt for a batch of stored events, drops those at the retry limit
 * and writes the next call time. subscribe searches the TV provider for a channel row. The untyped
 * slots are cast differently in each method, so an instance only works with the method its
 * arguments were built for.
 */
package app.events.task

import android.net.Uri
import app.concurrent.FutureCompleter
import app.events.store.NextCallTimeUpdate
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as SqliteEventStore
import app.events.sync.GuardedSection
import app.events.upload.EventUploader
import app.rx.EmitterSource
import app.rx.ResultEmitter
import app.time.Clock
import app.transport.EventTransportContext
import app.dispatch8.TvProviderSource
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DelayedEventTask(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val longArg: Long,
    private val kind: Int
) : FutureResolver, EmitterSource, GuardedSection {

    /**
     * Reorders the arguments so the slots become executor, task and unit, and the delay lands in
     * longArg.
     */
    constructor(executor: DelegatingScheduledExecutor?, task: Any?, delay: Long, unit: TimeUnit?, kind: Int) :
        this(executor, task, unit, delay, kind)

    override fun addCompleter(completer: FutureCompleter): ScheduledFuture<*> {
        when (kind) {
            0 -> {
                val executor = receiver as DelegatingScheduledExecutor
                val runnable = firstArg as Runnable
                val unit = secondArg as TimeUnit
                // The runnable is wrapped together with the completer and run by the scheduler
                // after longArg units.
                return executor.scheduler.schedule(DelegatingRunnableTask(executor, runnable, completer, 1), longArg, unit)
            }
            else -> {
                val executor = receiver as DelegatingScheduledExecutor
                val callable = firstArg as Callable<*>
                val unit = secondArg as TimeUnit
                // After the delay, ChannelProgramTask kind 0 submits the callable to the
                // executor's delegate, so the scheduler only times the start.
                return executor.scheduler.schedule(ChannelProgramTask(executor, callable, completer, 0), longArg, unit)
            }
        }
    }

    override fun execute(): Any? {
        val uploader = receiver as EventUploader
        val eventIds = firstArg as Iterable<*>
        val transportContext = secondArg as EventTransportContext
        val eventStore = uploader.eventStore as SqliteEventStore
        // An empty id list skips the whole database update, but the next call time below is still
        // written.
        if (eventIds.iterator().hasNext()) {
            // Raises the attempt count of every listed event in one statement built from the ids.
            val query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.toIdList(eventIds)
            val database = eventStore.getDatabase()
            // The increment, the dropped-event reporting and the delete share one transaction, so
            // a failure before setTransactionSuccessful leaves the attempt counts unchanged.
            database.beginTransaction()
            try {
                database.compileStatement(query).execute()
                // Events that reached the retry limit are reported as dropped and deleted
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        // Each row reports how many events of one transport reached the limit, so
                        // each transport gets its own dropped count.
                        eventStore.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    cursor.close()
                }
                // Deletes the same rows just counted, using the same threshold of 16 attempts.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        // For example, a clock time of 1000 and a longArg of 500 give a next call time of 1500 for
        // this transport context.
        val nextCallTime = (uploader.clock as Clock).getTime() + longArg
        eventStore.inTransaction(NextCallTimeUpdate(nextCallTime, transportContext))
        return null
    }

    /**
     * Looks up the row id of the channel whose internal provider id and channel id match,
     * emitting an empty [Optional] when none is found.
     */
    override fun subscribe(emitter: ResultEmitter) {
        try {
            val source = receiver as TvProviderSource
            // The URI comes from firstArg and the provider id to match from secondArg, while
            // longArg holds the channel id.
            val uri = secondArgUri()
            val internalProviderId = secondArg as String
            val cursor = source.context.contentResolver
                .query(uri, arrayOf("_id", "internal_provider_id", "channel_id"), null, null, null)
            var channelRowId: Long? = null
            cursor?.use {
                val hasRows = it.moveToFirst()
                // Column indices are resolved even when the cursor is empty, so a missing column
                // still reaches onError.
                val idColumn = it.getColumnIndexOrThrow("_id")
                val providerIdColumn = it.getColumnIndexOrThrow("internal_provider_id")
                val channelIdColumn = it.getColumnIndexOrThrow("channel_id")
                // The scan stops at the first row matching both ids, or as soon as the emitter is
                // disposed.
                if (hasRows) {
                    do {
                        val providerId = it.getString(providerIdColumn)
                        val channelId = it.getLong(channelIdColumn)
                        if (providerId == internalProviderId && channelId == longArg) {
                            channelRowId = it.getLong(idColumn)
                            break
                        }
                    } while (it.moveToNext() && !emitter.isDisposed())
                }
            }
            // A null cursor and a scan with no match both lead to an empty Optional.
            emitter.onSuccess(Optional.ofNullable(channelRowId))
        } catch (e: Exception) {
            // Any exception, including a failed cast, goes to the emitter instead of being thrown
            // to the caller.
            emitter.onError(e)
        }
    }

    private fun secondArgUri(): Uri = firstArg as Uri
}
