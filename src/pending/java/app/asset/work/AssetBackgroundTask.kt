/*
 * Runs one of several background jobs chosen by an integer operation code, casting input and extra
 * to the types that job needs and returning its result from call. The jobs read a sport event, map
 * content groups, write text to a private file, generate a QR code, save two fetch settings, delay
 * a payment status check, settle the outcome of a work run, delete a content URI and clear cached
 * channel pages. A code given the wrong input or extra fails with ClassCastException when call
 * runs, and any code not listed falls to the channel-cache job.
 */
package app.asset.work

import android.content.Context
import android.net.Uri
import androidx.work.WorkInfo
import cache.ChannelCache
import com.selletix.feature.tv.qrcode.api.QrCodeGenerator
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.brimetec.data.content.remote.ContentGroupsResponse
import com.brimetec.data.repository.SubscriptionContentAreaRepositoryImpl
import content.BoundStatement
import content.ContentUriHelper
import entry.ChannelCacheEntry
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import optional.OptionalValue
import payment.PaymentRepositoryImpl
import queries.IdStatement
import request.ChannelPageRequest
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class AssetBackgroundTask(
    val operation:Int,
    val  input:Any,
    val extra:Any
) : Callable<Any?> {
    /**
     * The annotation lets Java callers see the IOException that the file write of operation 2 can
     * throw; Kotlin does not check it.
     */
    @Throws(IOException::class)
    override fun call(): Any? = when(operation){
        // Wrapping the lookup in OptionalValue means even a null event gives a non-null result,
        // the shape that AssetFavoriteCallback's default branch unwraps.
        0 ->
            OptionalValue((input as AssetRepositoryImpl).assetsDb.sportEventDao().getEvent(extra as String))

        7 -> SubscriptionContentAreaRepositoryImpl.mapContentGroups(
            input as ContentGroupsResponse,
            extra as SubscriptionContentAreaRepositoryImpl
        )

        // Holding the storage object's lock keeps writers that share it from interleaving, and the
        // use block closes the stream even when write throws.
        2 -> {
            val storage = (input as ej.e_2).b
            val container = extra as ej.g_2
            synchronized(storage) {
                storage.a.openFileOutput(storage.b, Context.MODE_PRIVATE).use {
                    it.write(container.a.toString().toByteArray(Charsets.UTF_8))
                }
            }
            null
        }

        4 -> (input as QrCodeGenerator).generate(700, extra as String)

        1 -> {
            val metadata = (input as dj.c_2).i
            val settings = extra as dj.d_2
            // Both keys go into one edit under the lock on metadata.b, and commit writes them
            // before the block returns null.
            synchronized(metadata.b) {
                metadata.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                    .putLong("minimum_fetch_interval_in_seconds", settings.b).commit()
                null
            }
        }

        3 -> {
            val checker = input as androidx.room.x_2
            val orderId = extra as String
            val request = (checker.C as PaymentRepositoryImpl).api.requestCheckStatusPaymentOrder(orderId)
            val attempt = checker.B
            // The first matching range wins, so attempt 12 gives 1500 rather than 5000, attempt 7
            // gives 5000, and attempt 2 gives (6 - 2) * 10000 = 40000 ms.
            val delay = when (attempt) {
                in 12..15 -> 1500L
                in 5..12 -> 5000L
                else -> (6 - attempt) * 10000L
            }
            // The delay is logged, and call then returns whatever delay produces for the status
            // request.
            AppLogger.instance.log("getRequestDelayInMs: $delay")
            request.delay(delay, TimeUnit.MILLISECONDS)
        }

        5 -> {
            val result = input as ma.w_2
            val wrapper = extra as androidx.work.impl.d_2
            val workSpec = wrapper.a
            val workSpecId = wrapper.c
            val workSpecDao = wrapper.i
            // Returns whether the spec should be rescheduled: the flag starts true, and each
            // branch that settles the work sets it to false.
            var needsReschedule = true
            when (result) {
                is ma.u_2 -> {
                    val workerResult = result.a
                    val state = workSpecDao.b(workSpecId)
                    val progressDao = wrapper.h.f()
                    androidx.room.util.performBlocking(progressDao.a, false, true, IdStatement(workSpecId, 19))
                    if (state != null) {
                        // The worker result is applied only while the stored state is RUNNING; a
                        // null state returns false.
                        if (state == WorkInfo.State.RUNNING) {
                            val description = wrapper.l
                            if (workerResult is la.p_2) {
                                androidx.work.Logger.get().f(ma.x_2.a, "Worker result SUCCESS for $description")
                                // When workSpec.c() is true, wrapper.c() takes over; otherwise the
                                // spec is marked SUCCEEDED and the worker output is stored against
                                // workSpecId.
                                if (workSpec.c()) {
                                    wrapper.c()
                                } else {
                                    workSpecDao.h(WorkInfo.State.SUCCEEDED, workSpecId)
                                    val output = workerResult.a
                                    androidx.room.util.performBlocking(workSpecDao.a, false, true, BoundStatement(25, output, workSpecId))
                                    val now = System.currentTimeMillis()
                                    val dependencyDao = wrapper.j
                                    // Dependents that were only waiting for this work can run now
                                    for (dependentId in dependencyDao.a(workSpecId)) {
                                        // A dependent moves to ENQUEUED only when it is BLOCKED
                                        // and the dependency query returns true for it, and every
                                        // dependent released is given the same now taken before
                                        // the loop.
                                        if (workSpecDao.b(dependentId) == WorkInfo.State.BLOCKED &&
                                            androidx.room.util.performBlocking(dependencyDao.a, true, false, IdStatement(dependentId, 15)) as Boolean
                                        ) {
                                            androidx.work.Logger.get().f(ma.x_2.a, "Setting status to enqueued for $dependentId")
                                            workSpecDao.h(WorkInfo.State.ENQUEUED, dependentId)
                                            workSpecDao.g(dependentId, now)
                                        }
                                    }
                                }
                                needsReschedule = false
                            } else if (workerResult is la.o_2) {
                                androidx.work.Logger.get().f(ma.x_2.a, "Worker result RETRY for $description")
                                // A RETRY result passes -256 to wrapper.b and keeps
                                // needsReschedule true.
                                wrapper.b(-256)
                            } else {
                                androidx.work.Logger.get().f(ma.x_2.a, "Worker result FAILURE for $description")
                                if (workSpec.c()) {
                                    wrapper.c()
                                } else {
                                    wrapper.d(workerResult)
                                }
                                needsReschedule = false
                            }
                        } else if (!state.a()) {
                            // A state that is not RUNNING and for which state.a() is false passes
                            // -512 to wrapper.b and is rescheduled; the other states are not.
                            wrapper.b(-512)
                        } else {
                            needsReschedule = false
                        }
                    } else {
                        needsReschedule = false
                    }
                    needsReschedule
                }
                is ma.t_2 -> {
                    // This payload goes to wrapper.d, the call the failure path also uses, and
                    // nothing is rescheduled.
                    wrapper.d(result.a)
                    false
                }
                is ma.v_2 -> {
                    val reason = result.a
                    // Only a y equal to true takes the back-off path, which hands reason to
                    // wrapper.b and returns true.
                    if (workSpec.y == true) {
                        androidx.work.Logger.get().a(ma.x_2.a, "Worker " + workSpec.c + " was interrupted. Backing off.")
                        wrapper.b(reason)
                    } else {
                        val state = workSpecDao.b(workSpecId)
                        if (state != null && !state.a()) {
                            androidx.work.Logger.get().a(
                                ma.x_2.a,
                                "Status for " + workSpecId + " is " + state +
                                    "; not doing any work and rescheduling for later execution"
                            )
                            // Puts the spec back to ENQUEUED, records reason and passes -1 to
                            // workSpecDao.e; the call then returns true.
                            workSpecDao.h(WorkInfo.State.ENQUEUED, workSpecId)
                            workSpecDao.i(reason, workSpecId)
                            workSpecDao.e(workSpecId, -1L)
                        } else {
                            androidx.work.Logger.get().a(ma.x_2.a, "Status for " + workSpecId + " is " + state + " ; not doing any work")
                            needsReschedule = false
                        }
                    }
                    needsReschedule
                }
            }
        }

        // Returns the row count the resolver reports for the URI; with a null selection and null
        // arguments the URI alone decides what is deleted.
        6 -> (input as ContentUriHelper).context.contentResolver.delete(extra as Uri, null, null)

         else -> {
             val request = input as ChannelPageRequest
             val cache = extra as ChannelCache
             val pageIndex = request.pageIndex
             val key = request.key
             // Int.MAX_VALUE drops the whole entry, any other page only clears its channels
             if (pageIndex == Int.MAX_VALUE) {
                 cache.entries.remove(key)
             } else {
                 val entry = cache.entries[key] as ChannelCacheEntry?
                 if (entry != null) {
                     val channels = entry.channels as Array<LiveChannel?>?
                     if (channels != null) {
                         // If indicesFor returns 3 and 4, only channels[3] and channels[4] become
                         // null and the entry stays cached; a missing entry or a null array leaves
                         // the cache as it was, and call returns TRUE in every case.
                         cache.indicesFor(request)?.forEach { channels[it] = null }
                     }
                 }
             }
             java.lang.Boolean.TRUE
         }
    }

}
