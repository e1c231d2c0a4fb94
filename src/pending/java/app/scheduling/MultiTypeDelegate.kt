/*
 * Gathers several callbacks in one class: a mapping function, a task continuation, a Gson object
 * constructor, a boolean supplier and a guarded action that runs SQLite event-store maintenance or
 * reschedules uploads. Every interface method switches on kind to choose how target is cast and
 * what is done with it. For that reason, target must have the type that the method and kind
 * expect, or the cast throws ClassCastException. No state is kept beyond the two constructor
 * fields.
 */
package app.scheduling

import live.cache.LiveChannelMapper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodContentMapper
import com.brimetec.data.content.remote.ContentAreaRemoteStorage
import com.brimetec.data.content_group.ContentGroupInfoUseCase
import completion.CompletableMapper
import construction.InstanceAllocator
import com.google.gson.internal.ObjectConstructor
import contentmapping.ContentMapper
import app.media.mapping.ValueMapper
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as SqliteEventStore
import groupmapping.GroupMapper
import guard.GuardedAction
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import lifecycle.TerminalState
import mapping.SourceMapper
import pairing.PairMapper
import reflection.ReflectionUtils
import results.TaskResults
import rxfunctions.BooleanSupplier
import rxfunctions.Function
import state.StateHolder
import statuses.StatusMapper
import storefunctions.StoreFunction
import streams.StreamMapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import transform.ItemTransformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import work.TaskCall
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch

// Each instance performs the operation selected by kind on the wrapped target.
class MultiTypeDelegate(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : GuardedAction<Any?>, Function<Any?, Any?>, Continuation<Any?, Any?>, ObjectConstructor<Any?>, BooleanSupplier {

    /**
     * Kinds 3, 6-14, 17, 18 and 22-28 each pick a mapper type, and several share the same call,
     * such as 8 and 9. Any other kind casts target to PairMapper. Kinds 6, 7, 17 and 18 call
     * static helpers that take the mapper as their first argument.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            3 -> (target as SourceMapper).invoke(p0)
            6 -> ContentAreaRemoteStorage.mapAreaResponse(target as ContentMapper, p0)
            7 -> ContentAreaRemoteStorage.mapAssetsResponse(target as ContentMapper, p0)
            8 -> (target as VodContentMapper).invoke(p0)
            9 -> (target as VodContentMapper).invoke(p0)
            10 -> (target as ValueMapper).invoke(p0)
            11 -> (target as CompletableMapper).invoke(p0)
            12 -> (target as ValueMapper).invoke(p0)
            13 -> (target as SourceMapper).invoke(p0)
            14 -> (target as SourceMapper).invoke(p0)
            17 -> ContentGroupInfoUseCase.mapInfo(target as GroupMapper, p0)
            18 -> ContentGroupInfoUseCase.mapInfoType(target as GroupMapper, p0)
            22 -> (target as SourceMapper).invoke(p0)
            23 -> (target as ItemTransformer).invoke(p0)
            24 -> (target as LiveChannelMapper).invoke(p0)
            25 -> (target as StreamMapper).invoke(p0)
            26 -> (target as PairMapper).invoke(p0)
            27 -> (target as StatusMapper).invoke(p0)
            28 -> (target as ValueMapper).invoke(p0)
            else -> (target as PairMapper).invoke(p0)
        }
    }

    /**
     * The task argument is never read. Kind 5 releases one latch count and returns null. Kind 15
     * returns whatever the TaskCall produces. Any other kind runs target as a Runnable and returns
     * TaskResults.completed(null).
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            15 -> return (target as TaskCall).call()
            else -> {
                (target as Runnable).run()
                return TaskResults.completed(null)
            }
        }
    }

    /**
     * Kind 19 calls a no-argument constructor; any other kind treats target as a Class and creates
     * the instance through InstanceAllocator.
     */
    override fun construct(): Any? {
        when (kind) {
            19 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) +
                                "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The cause, not the InvocationTargetException wrapper, is attached, so the
                    // constructor's own exception shows in the trace.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) +
                                "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    ReflectionUtils.helper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    return InstanceAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    // Any exception from the allocator is rethrown as a RuntimeException naming
                    // the type.
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                                ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * True while the holder's store state is anything but a TerminalState, and false once it
     * reaches one.
     */
    override fun getAsBoolean(): Boolean {
        return (target as StateHolder).store.state !is TerminalState
    }

    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val store = target as SqliteEventStore
                // With the clock at 1,000,000 ms and an eventCleanUpAge of 400,000 ms, the cutoff
                // is 600,000, and only timestamps below it count as expired.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database = store.getDatabase()
                // The count query and the delete run in one transaction with the same cutoff
                // argument, so they select the same rows. If anything throws before
                // setTransactionSuccessful, endTransaction rolls the transaction back.
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            // There is one row per transport name, so 3 expired events for one
                            // transport record a drop of 3 with reason MESSAGE_TOO_OLD.
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // Closed in finally, so the cursor is released before the delete even if
                        // recording a drop throws.
                        cursor.close()
                    }
                    deleted = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            1 -> {
                val store = (target as Uploader).metricsStore as SqliteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                // Clearing the drop counters and stamping the upload time take effect together or
                // not at all.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val initializer = target as WorkInitializer
                // Each context returned by the transactional query is scheduled with attempt
                // number 1 and without forcing.
                for (context in (initializer.store as SqliteEventStore).inTransaction(StoreFunction(3)) as Iterable<TransportContext>) {
                    (initializer.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }
}
