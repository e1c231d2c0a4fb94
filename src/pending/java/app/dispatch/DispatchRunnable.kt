package app.dispatch

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.content.Context
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import androidx.lifecycle.Lifecycle
 import androidx.lifecycle.ProcessLifecycleOwner
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.callbacks2.DeferredAction
*/
// Piece: import only the fenced kind 5 uses; it waits in src/pending/java.
/*
 import galvezo.AdBlockContext
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.auth.User
 import app.backfill.BackfillScheduler
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.calls.CallState
 import format.DateFormatter
 import app.completion.CompletionCallback
 import app.deferred.DeferredCall
 import app.firestore.FirestoreClient
 import kotlinx.coroutines.Job as CancellableTask
 import app.lambdas.IndexingLambda
 import app.loader.AsyncLoaderConfig
 import app.logs.JsonMapper
 import app.model.DocumentKey
 import app.overlays.OverlayCalculator
 import app.playback.PlaybackListener
 import app.playback.StateUpdater
 import app.playback.TimeoutHandler
 import app.player.SqlMutationQueue
 import app.previews.MyVideoEmptyRowPreviewCreator
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import okhttp3.internal.concurrent.TaskQueue
 import app.receivers.EventReceiver
 import app.release.ReleaseTask
 import app.remote.OnlineStateTracker
 import app.remote.StreamTask
 import app.storage.AppServices
 import app.storage.CollectionResults
 import app.storage.GarbageCollectTask
 import app.storage.GarbageCollector
 import app.storage.IndexBackfiller
 import app.callbacks2.LocalStore
 import app.storage.LocalStoreTask
 import app.storage.MigrationFlagReader
 import app.storage.SqlitePersistence
 import app.streams.StreamCallback
 import app.sync.PendingCounter
 import app.tasks.TaskHolder
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.google.android.material.carousel.CarouselLayoutManager
 import com.google.firebase.firestore.FirebaseFirestoreException
 import com.google.firebase.firestore.core.OnlineState
 import com.google.firebase.firestore.remote.Stream
 import com.google.firebase.firestore.util.AsyncQueue
 import com.npaw.analytics.video.VideoAdapter
 import com.npaw.core.util.Timer
*/
            // Piece: kinds 0-4, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> ContentGroupVodAllPreviewCreator.refreshPreview(target as ContentGroupVodAllPreviewCreator)
            1 -> (target as DeferredCall).perform()
            2 -> (target as CarouselLayoutManager).O0()
            3 -> {
                val client = target as FirestoreClient
                val user = User.UNAUTHENTICATED
                DateFormatter.check(client.syncEngine != null, "SyncEngine not yet initialized")
                JsonMapper.debug("FirestoreClient", "Credential changed. Current user: %s", null)
                val engine = client.syncEngine
                // User.UNAUTHENTICATED is always the new user here. The local switch and snapshot
                // work run only when it differs from the current user, but the network restart
                // below runs either way.
                val unchanged = engine.currentUser == user
                engine.currentUser = user
                if (!unchanged) {
                    // Pending-write waiters belong to the previous user, so each one fails with
                    // CANCELLED before the map is cleared.
                    val callbacks = engine.pendingWritesCallbacks
                    for (entry in callbacks.entries) {
                        for (source in entry.value) {
                            source.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED,
                                ),
                            )
                        }
                    }
                    callbacks.clear()
                    val localStore = engine.localStore
                    val persistence = localStore.persistence
                    // Batches are read before and after the switch so that changedKeys covers
                    // documents touched by either user's queue.
                    val batchesBefore = localStore.mutationQueue.getAllMutationBatches()
                    localStore.switchUser(user)
                    // IndexManager is started before MutationQueue, each in its own transaction.
                    persistence.runTransaction(LocalStoreTask(localStore, 0), "Start IndexManager")
                    persistence.runTransaction(LocalStoreTask(localStore, 1), "Start MutationQueue")
                    val batchesAfter = localStore.mutationQueue.getAllMutationBatches()
                    var changedKeys = DocumentKey.EMPTY_KEY_SET
                    for (batches in listOf(batchesBefore, batchesAfter)) {
                        for (batch in batches) {
                            for (mutation in batch.mutations) {
                                changedKeys = changedKeys.insert(mutation.key)
                            }
                        }
                    }
                    // Recomputed snapshots are emitted only for keys that appeared in some
                    // mutation, so unaffected documents are not re-read.
                    engine.emitNewSnapshots(localStore.localDocuments.getDocuments(changedKeys), null)
                }
                val remoteStore = engine.remoteStore
                // Streams restart only when networking is enabled, so a disabled network stays
                // down after a credential change.
                if (remoteStore.networkEnabled) {
                    JsonMapper.debug("RemoteStore", "Restarting streams for new credential.")
                    remoteStore.restartNetwork()
                }
            }

            4 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched only when no activity is resumed. Stop additionally needs no
                // activity started and a pause already sent, so stop never comes before pause.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }
*/
// Piece: the ad block stop task (kind 5); its one constructor sits in galvezo.AdBlockContext, which only the ad callback of app.tv.holder.GalveZoController constructs, and no line of the tree constructs a GalveZoController. Waits in src/pending/java.
/*
            5 -> {
                val context = target as AdBlockContext
                context.tracker.flush()
            }
*/
            // Piece: kinds 7-12 and 14-23, constructed by no line of the tree; waits in src/pending/java.
/*
            7 -> MyVideoEmptyRowPreviewCreator.showPreview(target as MyVideoEmptyRowPreviewCreator)
            8 -> {
                val runnable = target as BackfillScheduler
                val backfiller = runnable.backfiller as IndexBackfiller
                // The transaction result is cast to Int and used only for the debug log.
                val written = backfiller.persistence.runTransactionForResult(
                    "Backfill Indexes",
                    IndexingLambda(backfiller, 21),
                ) as Int
                JsonMapper.debug("IndexBackfiller", "Documents written: %s", written)
                val queue = runnable.queue as TaskQueue
                // Reschedules itself with the same scheduler, so backfill repeats every
                // BACKFILL_DELAY until the queue stops running it.
                queue.enqueueAfterDelay(
                    AsyncQueue.TimerId.INDEX_BACKFILL,
                    IndexBackfiller.BACKFILL_DELAY,
                    DispatchRunnable(runnable, 8),
                )
            }

            9 -> {
                val callback = target as TaskHolder
                val localStore = callback.secondary as LocalStore
                val collector = callback.tertiary as GarbageCollector
                // The CollectionResults value is only cast and discarded; the side effects of the
                // transaction are what matter.
                localStore.persistence.runTransactionForResult(
                    "Collect garbage",
                    GarbageCollectTask(1, localStore, collector),
                ) as CollectionResults
                // The flag is set before rescheduling, so it is already true when the next
                // collection is queued.
                callback.flag = true
                val queue = callback.primary as TaskQueue
                queue.enqueueAfterDelay(
                    AsyncQueue.TimerId.GARBAGE_COLLECTION,
                    GarbageCollector.COLLECTION_DELAY,
                    DispatchRunnable(callback, 9),
                )
            }

            10 -> {
                val callback = target as AppServices
                // A one-element array lets MigrationFlagReader set the flag from inside the row
                // callback.
                val migrationPending = arrayOf(false)
                val persistence = callback.persistence as SqlitePersistence
                persistence.query("SELECT migration_name FROM data_migrations")
                    .forEach(MigrationFlagReader(migrationPending, 1))
                if (migrationPending[0]) {
                    val userIds = HashSet<String>()
                    // Distinct uids from mutation_queues list every user who has queued writes;
                    // overlays are rebuilt for each of them.
                    persistence.query("SELECT DISTINCT uid FROM mutation_queues").startCursor().use { cursor ->
                        while (cursor.moveToNext()) {
                            userIds.add(cursor.getString(0))
                        }
                    }
                    val remoteDocuments = persistence.remoteDocumentCache
                    for (uid in userIds) {
                        val user = User(uid)
                        val queue = persistence.getMutationQueue(user, persistence.getIndexManager(user))
                        val keys = HashSet<DocumentKey>()
                        for (batch in (queue as SqlMutationQueue).getAllMutationBatches()) {
                            keys.addAll(batch.collectKeys())
                        }
                        val overlayCache = persistence.getDocumentOverlayCache(user)
                        // Overlays are recalculated for every document key touched by that user's
                        // batches and then saved.
                        OverlayCalculator(remoteDocuments, queue, overlayCache, persistence.getIndexManager(user))
                            .recalculateAndSaveOverlays(remoteDocuments.getAll(keys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every user is processed, so if
                    // anything fails first the migration runs again next time.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }

            11 -> VideoAdapter.a(target as VideoAdapter)
            12 -> {
                val collector = target as PendingCounter
                // Everything happens under the lock, and a finished counter ignores further
                // decrements.
                synchronized(collector.lock) {
                    if (!collector.finished) {
                        collector.pending -= 1L
                        val remaining = collector.pending
                        // Reaching exactly zero completes the counter. Going below zero means more
                        // decrements than expected, and the counter fails instead. For example,
                        // pending 1 becomes 0 and completes, while a further call that finds it
                        // finished does nothing.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                collector.fail(IllegalStateException())
                            } else {
                                collector.complete()
                            }
                        }
                    }
                }
            }

            14 -> {
                val listener = target as CompletionCallback
                when (listener.kind) {
                    // Both kinds do the same thing: complete the task with a null result.
                    0 -> listener.task.setResult(null)
                    else -> listener.task.setResult(null)
                }
            }

            15 -> {
                val callback = target as StreamCallback
                val client = callback.stream as com.google.firebase.firestore.remote.a_2
                JsonMapper.debug(client.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(client))
                client.h = Stream.State.Open
                client.l.a()
                // A health-check timeout is scheduled only if none is already pending, so repeated
                // opens do not stack timers.
                if (client.a == null) {
                    client.a = client.f.enqueueAfterDelay(
                        AsyncQueue.TimerId.HEALTH_CHECK_TIMEOUT,
                        com.google.firebase.firestore.remote.a_2.p,
                        StreamTask(client, 0),
                    )
                }
            }

            16 -> {
                val callback = target as OnlineStateTracker
                // The timer reference is cleared first, because it has already fired.
                callback.onlineStateTimer = null
                DateFormatter.check(
                    callback.state == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state.",
                )
                callback.logWarning("Backend didn't respond within 10 seconds\n")
                callback.updateState(OnlineState.OFFLINE)
            }

            17 -> {
                val timeoutRunnable = target as TimeoutHandler
                val call = timeoutRunnable.pendingCall
                if (call != null) {
                    val state = call.state as CallState
                    // Only a call that is still active is cancelled. The timeout reference is
                    // cleared whether or not a call existed.
                    if (!state.finished && !state.cancelled) {
                        call.cancel()
                    }
                }
                timeoutRunnable.timeoutTask = null
            }

            18 -> {
                val callback = target as StateUpdater
                callback.update()
            }

            19 -> {
                val controller = (target as PlaybackListener).controller
                controller.handler.execute(androidx.leanback.app.j(controller, 28))
            }

            20 -> Timer.a(target as Timer)

            21 -> {
                val task = target as DeferredAction
                task.run()
            }

            22 -> {
                val failure = target as Throwable
                // An OutOfMemoryError is rethrown as a new OutOfMemoryError that keeps the
                // original as its cause. Any other throwable is wrapped in a RuntimeException.
                // This branch always throws.
                if (failure is OutOfMemoryError) {
                    val inst = OutOfMemoryError(
                        "Firestore (26.0.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.",
                    )
                    inst.initCause(failure)
                    throw inst
                }
                throw RuntimeException("Internal error in Cloud Firestore (26.0.2).", failure)
            }

            23 -> {
                val timer = target as AsyncLoaderConfig
                (timer.queue as TaskQueue).checkOnQueue()
                // Runs only while a future is still set. The loader is marked done before the task
                // runs, so it runs at most once.
                if (timer.scheduledFuture != null) {
                    timer.markDone()
                    (timer.task as Runnable).run()
                }
            }
*/
            // Piece: kinds 26-28 and the release task (any other kind), constructed by no line of the tree; waits in src/pending/java.
/*
            26 -> {
                val callback = target as TaskHolder
                (callback.primary as Context).unregisterReceiver(callback.secondary as EventReceiver)
            }

            27 -> {
                val receiver = target as EventReceiver
                if (receiver.settings.enabled) {
                    receiver.host.controller.dispatch(3, false)
                }
            }

            28 -> {
                // A null target is allowed and then nothing happens.
                val disposable = target as CancellableTask?
                disposable?.cancel(null)
            }

            else -> (target as ReleaseTask).release()
*/
