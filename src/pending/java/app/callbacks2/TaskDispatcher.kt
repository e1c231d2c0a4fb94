/*
 * Bundles many small callbacks into one class: each instance captures two values in first and
 * second, and the numeric kind picks the branch that runs when an interface method has several
 * uses. The branches cover opening a realtime config stream, recording fetch outcomes,
 * acknowledging a write batch and running LRU garbage collection on a local store, starting
 * coroutines that feed Rx emitters, and completing futures from workers and executors. They also
 * load images and read channel rows into single emitters, score codecs, and update row markers on
 * a selection change. Each branch casts first and second to the types it expects, so kind and the
 * two values must be set as a matching set when an instance is built.
 */
package app.callbacks2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.util.Log

import androidx.work.DirectExecutor
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import adapterevents.AdapterCallback
import assertions.Assert
import callbacks.CompleterObserver
import channelrows.ChannelRowHolder
import closeables.CloseableUtils
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.gms.internal.measurement.w3_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.protobuf.ByteString
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderHandler
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowOutcome
import com.ixdezo.android.wildfire.WildfireNetworkService
import com.ixdezo.tv.ui.main.gallery.OnlineTvFragment
import com.brimetec.data.content.local.ContentAreaLocalStorage
import components.Component
import components.ComponentFactory
import kotlin.coroutines.CoroutineContext
import coroutinecontext.InterceptorKey
import coroutines.BaseCoroutine
import coroutines.ContextBuilder
import coroutines.DefaultDispatchers
import dbquery.QueryHandle
import delegates.GcDelegate
import encoding.PathEncoder
import eventing.EventCallback
import eventing.EventHub
import eventing.EventKey
import executorutil.ExecutorUtils
import functions.ResultCallback
import functions.SuspendBlock
import futures.CompleterResolver
import handlers.EventRouter
import httpclient.HttpRequest
import imagecache.CachePolicy
import imagelisteners.EmitterRequestListener
import imagetargets.BitmapFutureTarget
import layouts.RowBinding
import app.logging.Logger2 as Logger
import mediacodec.CodecInfo
import mediacodec.CodecLookup
import mediacodec.CodecScorer
import androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher
import medialisteners.ListenerEvent
import mediasource.LoadData
import mediasource.PeriodId
import mediasource.SourceEventListener
import mediautil.EventConsumer
import model.DocumentKey
import model.ResourcePath
import model.SnapshotVersion
import mutations.Mutation
import mutations.MutationBatch
import mutations.MutationResult
import orders.OrderErrorHandler
import querying.QueryMatcher
import reactive.CompletableSink
import reactive.CompletableStarter
import reactive.SingleSink
import reactive.SingleStarter
import reactive.SingleStream
import reactivefunctions.ResultMapper
import registry.Registrant
import registry.Registrar
import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import remoteconfig.ConfigMetadata
import remoteconfig.FetchHandler
import remoteconfig.RealtimeConnection
import results.EmptyResult
import rows.RowHolder
import rxbridge.CoroutineCancellable
import rxbridge.EmitterCoroutine
import schedulers.SchedulerRegistry
import scheduling.ScheduledTask
import scheduling.TimeWindow
import screens.BaseScreen
import selection.SelectionListener
import sortedmaps.VersionMap
import storeutil.ResultFunction
import storeutil.ResultSupplier
import strings.TextConcat
import tasks.ContinuationStep
import tasks.PendingTask
import tasks.SuccessStep
import taskutil.TaskResults
import textbuilders.TextBuilders
import textjoin.TextJoin
import textmatch.TextChecks
import tvchannels.ChannelStore
import tvchannels.TargetDisposer
import tvscreen.GalleryViewModel
import listener.ResultListener
import work.CancelFlagListener
import work.CancellableRunner
import work.WorkerBase

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.PriorityQueue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart

// Shared callback implementation; [kind] selects which behaviour each entry point runs.
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ResultSupplier, ResultFunction, ComponentFactory, CompletableStarter, SingleStarter, EventConsumer,
    CodecScorer, SuccessStep, ContinuationStep, ListenerEvent, ResultMapper, ResultListener, AdapterCallback,
    Registrant, CompleterResolver, SelectionListener {

    /**
     * Works on the captured connection and on the task in second that opened it. The outer try
     * catches anything that is not an IOException, so the streams are closed and the request flag
     * is cleared before that failure is rethrown.
     */
    private fun handleConnectionTask(task: PendingTask): Any {
        val connection = first as RealtimeConnection
        val connectionTask = second as PendingTask
        var inputStream: InputStream? = null
        var errorStream: InputStream? = null
        var responseCode: Int? = null
        var failure: Throwable? = null
        try {
            try {
                // A failed opening task is wrapped as an IOException so it takes the same logging
                // path as a stream error; responseCode stays null, and the retry rule below treats
                // null as retryable.
                if (!connectionTask.isSuccessful()) {
                    throw IOException(connectionTask.getException())
                }
                connection.httpConnection = connectionTask.getResult() as HttpURLConnection
                // Both streams are kept in locals so closeStreams can close them whatever happens
                // next.
                inputStream = connection.httpConnection.getInputStream()
                errorStream = connection.httpConnection.getErrorStream()
                val code = connection.httpConnection.getResponseCode()
                responseCode = code
                // Only status 200 counts as connected: the state is set to 8 under the connection
                // lock, backoff metadata is reset, and a stream listener is created on the open
                // connection and started.
                if (code == 200) {
                    synchronized(connection) {
                        connection.connectionState = 8
                    }
                    connection.metadata.setBackoffMetadata(0, ConfigMetadata.NO_BACKOFF_TIME)
                    connection.streamListener = connection.createStreamListener(connection.httpConnection)
                    connection.streamListener.listen()
                }
            } catch (e: IOException) {
                // In the background the failure goes to handleBackgroundFailure; in the foreground
                // it is only logged, because the retry decision below handles reconnecting.
                if (connection.isInBackground) {
                    connection.handleBackgroundFailure()
                } else {
                    Log.d("FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...", e)
                }
            }
        } catch (e: Throwable) {
            // Kept rather than thrown at once so the cleanup after this block still runs.
            failure = e
        }
        // Cleanup runs on every path; an unexpected failure is rethrown afterwards.
        connection.closeStreams(inputStream, errorStream)
        connection.setRequestInProgress(false)
        // A retry needs the foreground and either no status code or one that isStatusCodeRetryable
        // accepts. Example: the opening task fails in the foreground, so responseCode is null and
        // a retry is scheduled from the current time.
        val retry = !connection.isInBackground &&
            (responseCode == null || RealtimeConnection.isStatusCodeRetryable(responseCode))
        if (retry) {
            connection.scheduleRetry(Date(System.currentTimeMillis()))
        }
        // An error is reported only when no retry was chosen and a non-200 code came back.
        // Otherwise retryWithBackoff runs, and that includes cases where scheduleRetry was already
        // called.
        if (!retry && responseCode != null && responseCode != 200) {
            val defaultMessage = String.format(
                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                responseCode)
            // For 403 the message is read from the error stream; other codes get the default text
            // with the code filled in.
            val message = if (responseCode == 403)
                RealtimeConnection.parseErrorMessage(connection.httpConnection.getErrorStream())
            else defaultMessage
            connection.notifyError(FirebaseRemoteConfigServerException(responseCode, message, 0))
        } else {
            connection.retryWithBackoff()
        }
        // The stored failure is rethrown only after streams, flags and notifications are handled,
        // so the two fields below are cleared only on a normal return.
        if (failure != null) {
            throw failure
        }
        connection.httpConnection = null
        connection.streamListener = null
        // The continuation resolves to a completed task holding null.
        return TaskResults.forResult(null)
    }

    /**
     * While the task is not finished, its clock is refreshed, the window start is aligned to the
     * current time, and the task runs up to start plus the window length. It becomes finished once
     * runUntil returns false, and after that later calls skip the body.
     */
    override fun advanceIfDue(): Boolean {
        val scheduledTask = first as ScheduledTask
        val window = second as TimeWindow
        if (!scheduledTask.finished) {
            scheduledTask.refresh()
            val start = TimeWindow.alignStart(scheduledTask.currentTime, window.start)
            window.start = start
            scheduledTask.finished = !scheduledTask.runUntil(scheduledTask.target, start + window.length)
        }
        return scheduledTask.finished
    }

    /**
     * Sends the captured load data to the listener, with the window index and period id taken from
     * the captured dispatcher.
     */
    override fun accept(listener: Any?) {
        val dispatcher = first as EventDispatcher
        val loadData = second as LoadData
        (listener as SourceEventListener).onLoadData(dispatcher.windowIndex, dispatcher.mediaPeriodId as PeriodId, loadData)
    }

    /**
     * Kind 2 keeps a document when the matcher accepts it or when its a value is in the captured
     * set. Kind 16 and the default both resolve an error through the handler's errorResolver; kind
     * 16 has the order id already, and the default reads it from the order.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            2 -> {
                val matcher = first as QueryMatcher
                val set = second as Set<Any?>
                val document = obj as com.google.firebase.firestore.model.a_2
                return matcher.matches(document) || set.contains(document.a)
            }
            16 -> {
                val handler = first as PromoOrderHandler
                val orderId = second as String
                val error = obj as Throwable
                return handler.errorResolver.resolve(orderId, error)
            }
            else -> {
                val handler = first as OrderErrorHandler
                val order = second as AvailableOrderUi
                val throwable = obj as Throwable
                val orderId = order.id
                return handler.errorResolver.resolve(orderId, throwable)
            }
        }
    }

    /**
     * Scores a codec as 0 or 1. The codec's MIME type must equal the format's n or the alternative
     * type from CodecLookup, and the codec must then be both supported and functional for the
     * format. Example: a codec with a matching MIME type that is supported but not functional
     * scores 0.
     */
    override fun matchScore(source: Any?): Int {
        val context = first as Context
        val format = second as androidx.media3.common.b_2
        val codecInfo = source as CodecInfo
        val mimeType = codecInfo.mimeType
        if (!mimeType.equals(format.n) && !mimeType.equals(CodecLookup.alternativeMimeType(format))) {
            return 0
        }
        return if (codecInfo.isFormatSupported(context, format, false) && codecInfo.isFormatFunctional(format)) 1 else 0
    }

    /**
     * Kind 10 records a fetch outcome: on success it writes status -1 and the captured date's time
     * under the metadata lock; on failure it records a throttle or a general failure. A failed
     * task with a null exception records nothing. The incoming task is returned unchanged so the
     * chain keeps its result.
     */
    override fun continueWith(task: PendingTask): Any? {
        when (kind) {
            10 -> {
                val handler = first as FetchHandler
                val date = second as Date
                if (task.isSuccessful()) {
                    val metadata = handler.metadata
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", date.getTime()).apply()
                    }
                } else {
                    val exception = task.getException()
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            handler.metadata.recordThrottled()
                        } else {
                            handler.metadata.recordFailure()
                        }
                    }
                }
                return task
            }
            // Kind 11 passes the task to fetchFromTask with 0L and the captured map.
            11 -> return (first as FetchHandler).fetchFromTask(task, 0L, second as HashMap<*, *>)
            // Kind 12 runs the realtime connection handling above.
            12 -> return handleConnectionTask(task)
            else -> {
                // The default branch treats the task result as an EventHub, dispatches the
                // captured key with the router's callback, and wraps the return value in a
                // completed task.
                val router = first as EventRouter
                val key = second as EventKey
                return TaskResults.forResult((task.getResult() as EventHub).dispatch(key, router.callback as EventCallback))
            }
        }
    }

    /**
     * Calls f on the captured fragment manager, then passes 0 to the callback when the outcome
     * read from the bundle is UNCHANGED and -1 in every other case.
     */
    override fun onResultReceived(requestKey: String, resultBundle: Bundle) {
        val fragment = first as androidx.fragment.app.FragmentManager
        val callback = second as ResultCallback
        fragment.f()
        callback.invoke(if (w3_2.G(resultBundle) == PurchaseFlowOutcome.UNCHANGED) 0 else -1)
    }

    /**
     * Kind 4 hands the node and emitter to the service's static helper; any other kind starts the
     * captured suspend block as a coroutine that drives the completable emitter.
     */
    override fun subscribeTo(emitter: CompletableSink) {
        when (kind) {
            4 -> {
                WildfireNetworkService.completeWithNode(first as WildfireNetworkService, second as ObjectNode, emitter)
                return
            }
            else -> {
                val parentContext = first as CoroutineContext
                val block = second as SuspendBlock
                // The parent context is merged in, and the default dispatcher is added only when
                // the result is not that dispatcher and has no interceptor, so a dispatcher the
                // caller supplied is kept.
                val combined = ContextBuilder.combine(EmptyCoroutineContext, parentContext, true)
                val dispatcher = DefaultDispatchers.DEFAULT
                val context = if (combined !== dispatcher && combined.get(InterceptorKey.KEY) == null)
                    combined.plus(dispatcher) else combined
                val coroutine: BaseCoroutine = EmitterCoroutine(context, emitter, 0)
                // The cancellable is registered before start, so disposing the emitter cancels the
                // coroutine, even while it is still starting.
                emitter.setCancellable(CoroutineCancellable(coroutine))
                coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
                return
            }
        }
    }

    /**
     * Kind 20 subscribes the single on the worker's background executor, observes it on the task
     * executor, and completes the future through a CompleterObserver. The returned string is the
     * tag attached to the future.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer): Any? {
        when (kind) {
            20 -> {
                val worker: WorkerBase = first as RxWorker
                val single = second as SingleStream
                val params: WorkerParameters = worker.workerParams
                val backgroundExecutor: ExecutorService = params.c
                val defaultScheduler = SchedulerRegistry.DEFAULT
                val subscribed = single.subscribeOn(io.reactivex.schedulers.Schedulers.from(backgroundExecutor))
                val taskExecutor = params.e.a
                subscribed.observeOn(io.reactivex.schedulers.Schedulers.from(taskExecutor))
                    .subscribe(CompleterObserver(completer, 13))
                return "converted single to future"
            }
            else -> {
                // For other kinds, a listener on the completer's c future sets the cancel flag on
                // the direct executor; the runner checks that flag, runs the action on the
                // captured executor and completes the completer. If c is null, no cancel listener
                // is added.
                val executor = first as Executor
                val action = second as Function0<Any?>
                val cancelled = AtomicBoolean(false)
                val cancelListener = CancelFlagListener(cancelled, 1)
                val directExecutor = DirectExecutor.INSTANCE
                val future = completer.c
                if (future != null) {
                    future.addListener(cancelListener, directExecutor)
                }
                executor.execute(CancellableRunner(cancelled, completer, action, 1))
                return EmptyResult.INSTANCE
            }
        }
    }

    /**
     * First forwards the change to the wrapped listener when there is one. It then shows the
     * marker (0) on every channel row and hides it (8) on the selected row. Example: with
     * selectedPosition 3, row 3's marker is hidden and the others are shown.
     */
    override fun onSelectionChanged(position: Int, selectedPosition: Int) {
        val listener = first as SelectionListener?
        val screen: BaseScreen = second as OnlineTvFragment
        if (listener != null) {
            listener.onSelectionChanged(position, selectedPosition)
        }
        for (entry in (screen.requireViewModel() as GalleryViewModel).currentState().rowHolders.entries) {
            val rowPosition = (entry.key as Number).toInt()
            val value = entry.value as RowHolder?
            val holder: RowHolder? = if (value is ChannelRowHolder) value else null
            if (holder != null) {
                // Rows whose binding is not set yet are skipped.
                val binding = holder.binding as RowBinding? ?: continue
                binding.marker.setVisibility(if (rowPosition != selectedPosition) 0 else 8)
            }
        }
    }

    /**
     * Kind 0 acknowledges a write batch: the queue records the ack with the batch's stream token,
     * and each document in the batch whose stored version is older than its acknowledged version
     * gets its mutation results applied. The batch and its overlays are then removed, overlays are
     * rebuilt for keys with transform results, and the current local documents for the batch's
     * keys are returned.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                val localStore = first as LocalStore
                val batchResult = second as androidx.leanback.widget.c0
                val batch = batchResult.B as MutationBatch
                val results = batchResult.E as ArrayList<*>
                localStore.mutationQueue.acknowledgeBatch(batch, batchResult.F as ByteString)
                val remoteDocuments = localStore.remoteDocuments
                val keys = batch.getKeys()
                val mutations = batch.mutations
                for (key in keys as HashSet<DocumentKey>) {
                    val document = remoteDocuments.get(key)
                    val ackVersion = (batchResult.G as VersionMap).get(key) as SnapshotVersion?
                    Assert.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.")
                    // Documents already at or past the acknowledged version are left as they are.
                    if (document.c.compareVersion(ackVersion) < 0) {
                        val size = mutations.size
                        // Mutations and results are paired by index, so the two lists must be the
                        // same length.
                        Assert.hardAssert(results.size == size,
                            "Mismatch between mutations length (%d) and results length (%d)", size, results.size)
                        for (i in 0 until size) {
                            val mutation = mutations.get(i) as Mutation
                            if (mutation.key.equals(document.a)) {
                                mutation.applyToRemoteDocument(document, results.get(i) as MutationResult)
                            }
                        }
                        // The updated document is written back to the remote cache only when its i
                        // check passes, with the batch's C version.
                        if (document.i()) {
                            remoteDocuments.add(document, batchResult.C as SnapshotVersion)
                        }
                    }
                }
                // Consistency is checked right after the batch is removed from the queue.
                localStore.mutationQueue.removeBatch(batch)
                localStore.mutationQueue.checkConsistency()
                localStore.overlayCache.removeOverlaysForBatch(batch.batchId)
                val localDocuments = localStore.localDocuments
                val changedKeys = HashSet<Any?>()
                // Only mutations whose results carry transform results change the local view, so
                // only their keys are recomputed from the document store.
                for (i in 0 until results.size) {
                    if (!(results.get(i) as MutationResult).transformResults.isEmpty()) {
                        changedKeys.add((mutations.get(i) as Mutation).key)
                    }
                }
                localDocuments.applyOverlays((localDocuments.documentStore as RemoteDocumentStore).getAll(changedKeys))
                return localStore.localDocuments.getDocuments(batch.getKeys())
            }
            else -> {
                // Other kinds run LRU garbage collection. A threshold of -1 disables it. Otherwise
                // the cache size is page_count times page_size from SQLite; for example, 2000
                // pages of 4096 bytes gives 8,192,000 bytes. Collection runs only when that size
                // reaches the threshold.
                val localStore = first as LocalStore
                val params = second as GcParams
                val targets = localStore.targetsById
                val delegate = params.delegate
                val threshold = params.settings.cacheSizeThreshold
                var upperBound = -1L
                val results: CollectionResults
                if (threshold == -1L) {
                    Logger.debug("LruGarbageCollector", "Garbage collection skipped; disabled")
                    results = CollectionResults()
                } else {
                    val persistence = (delegate as GcDelegate).persistence as SqlitePersistence
                    val pageCount: Long? = persistence.query("PRAGMA page_count").open().use { cursor ->
                        if (cursor.moveToFirst()) cursor.getLong(0) else null
                    }
                    val pageSize: Long? = persistence.query("PRAGMA page_size").open().use { cursor ->
                        if (cursor.moveToFirst()) cursor.getLong(0) else null
                    }
                    val cacheSize = pageCount!! * pageSize!!
                    if (cacheSize >= threshold) {
                        val startTime = System.currentTimeMillis()
                        val countingPersistence = (delegate as GcDelegate).persistence as SqlitePersistence
                        val targetCount = countingPersistence.targetCache.targetCount
                        val orphanCount: Long? = countingPersistence
                            .query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                            .open().use { cursor ->
                                if (cursor.moveToFirst()) cursor.getLong(0) else null
                            }
                        // Targets 10% of orphaned documents plus targets, truncated. Example: 250
                        // orphans and 30 targets give 28; 12000 in total gives 1200, which is
                        // capped to 1000.
                        var sequenceCount = (10 / 100.0f * (orphanCount!! + targetCount)).toInt()
                        if (sequenceCount > 1000) {
                            Logger.debug("LruGarbageCollector",
                                TextConcat.prefixed(sequenceCount,
                                    "Capping sequence numbers to collect down to the maximum of 1000 from "))
                            sequenceCount = 1000
                        }
                        val countedTime = System.currentTimeMillis()
                        // With a count of zero, upperBound stays -1 and the removal queries below
                        // run with that bound.
                        if (sequenceCount != 0) {
                            // Target and orphan-document sequence numbers feed one bounded
                            // priority queue of sequenceCount entries, and the head of the queue
                            // after both passes becomes upperBound.
                            val buffer = SequenceBuffer()
                            buffer.capacity = sequenceCount
                            buffer.queue = PriorityQueue(sequenceCount, SequenceBuffer.COMPARATOR)
                            val targetCollector = SequenceCollector(buffer, 0)
                            val targetCache = ((delegate as GcDelegate).persistence as SqlitePersistence).targetCache
                            targetCache.db.query("SELECT target_proto FROM targets").open().use { cursor ->
                                while (cursor.moveToNext()) {
                                    targetCollector.accept(targetCache.decodeTargetData(cursor.getBlob(0)))
                                }
                            }
                            val documentCollector = SequenceCollector(buffer, 1)
                            ((delegate as GcDelegate).persistence as SqlitePersistence)
                                .query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                                .open().use { cursor ->
                                    while (cursor.moveToNext()) {
                                        documentCollector.accept(cursor.getLong(0))
                                    }
                                }
                            upperBound = (buffer.queue as PriorityQueue<*>).peek() as Long
                        }
                        val sequencedTime = System.currentTimeMillis()
                        val targetCache = ((delegate as GcDelegate).persistence as SqlitePersistence).targetCache
                        // The callback increments this one-element array, which carries the count
                        // of removed targets back out of the callback.
                        val removedTargets = IntArray(1)
                        val targetQuery: QueryHandle =
                            targetCache.db.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?")
                        // Targets last listened at or before upperBound are removed, and the
                        // target metadata is saved afterwards.
                        targetQuery.bind(upperBound)
                        targetQuery.forEach(TargetRemovalCallback(targetCache, targets, removedTargets, 1))
                        targetCache.saveMetadata()
                        val targetsRemoved = removedTargets[0]
                        val targetsTime = System.currentTimeMillis()
                        val gcDelegate = delegate as GcDelegate
                        val documentPersistence = gcDelegate.persistence as SqlitePersistence
                        val removedDocuments = IntArray(1)
                        val documentsToRemove = ArrayList<Any?>()
                        // The callback advances this holder to the last path it saw, so each page
                        // resumes after it through the path > ? condition.
                        val lastPath = arrayOf(ResourcePath.EMPTY)
                        var documentQuery: QueryHandle
                        // Orphaned documents are removed in pages of 100 until a page comes back short.
                        do {
                            documentQuery = documentPersistence.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?")
                            documentQuery.bind(upperBound, PathEncoder.encode(lastPath[0]), 100)
                        } while (documentQuery.forEach(OrphanRemovalCallback(gcDelegate, removedDocuments, documentsToRemove, lastPath)) == 100)
                        // Paths collected across all pages are removed from the remote document
                        // cache in one call after paging ends.
                        documentPersistence.remoteDocumentCache.removeAll(documentsToRemove)
                        val documentsRemoved = removedDocuments[0]
                        val endTime = System.currentTimeMillis()
                        // The log lists the time taken by each stage: counting, finding sequence
                        // numbers, removing targets, removing documents, and the total.
                        val builder = TextBuilders.builderOf(TextJoin.finishLine(countedTime - startTime, "ms\n",
                            StringBuilder("LRU Garbage Collection:\n\tCounted targets in ")))
                        Logger.debug("LruGarbageCollector",
                            TextBuilders.builderOf(TextBuilders.builderOf(TextBuilders.builderOf(builder.append(
                                "\tDetermined least recently used $sequenceCount sequence numbers in ${sequencedTime - countedTime}ms\n")
                                .toString())
                                .append("\tRemoved $targetsRemoved targets in ${targetsTime - sequencedTime}ms\n").toString())
                                .append("\tRemoved $documentsRemoved documents in ${endTime - targetsTime}ms\n").toString())
                                .append("Total Duration: ${endTime - startTime}ms")
                                .toString())
                        return CollectionResults()
                    }
                    // Below the threshold, a log line gives the size and the threshold, and empty
                    // results are returned.
                    Logger.debug("LruGarbageCollector",
                        TextBuilders.builderWith(cacheSize, "Garbage collection skipped; Cache size ", " is lower than threshold ")
                            .append(threshold).toString())
                    results = CollectionResults()
                }
                return results
            }
        }
    }

    /**
     * Stores a completed task for the container in the cache under the cache's lock, then returns
     * a separate completed task that holds the same container.
     */
    override fun completeWithValue(obj: Any?): PendingTask {
        val cache = first as ConfigCache
        val container = second as ConfigContainer
        synchronized(cache) {
            cache.cachedTask = TaskResults.forResult(container)
        }
        return TaskResults.forResult(container)
    }

    override fun subscribeSingle(emitter: SingleSink) {
        when (kind) {
            5 -> {
                // Kinds 5 and 6 pass their captured values and the emitter to static helpers.
                WildfireNetworkService.emitRequestResult(first as WildfireNetworkService, second as HttpRequest, emitter)
                return
            }
            6 -> {
                ContentAreaLocalStorage.saveAreas(first as List<*>, second as ContentAreaLocalStorage, emitter)
                return
            }
            // Kind 25 loads a bitmap with no transition and the standard cache policy; the
            // listener delivers the result to the emitter.
            25 -> {
                val context = first as Context
                val source = second as String
                val listener = EmitterRequestListener(emitter, 1)
                val request = com.bumptech.glide.b_2.b(context).c(context).b(Bitmap::class.java)
                    .a(com.bumptech.glide.n_2.L)
                val packageName = context.getPackageName()
                // When TextChecks.matches accepts the source against the package name, the source
                // is treated as a resource name and looked up with getIdentifier; otherwise the
                // request loads the source string directly.
                val finalRequest = (((if (TextChecks.matches(source, packageName, false))
                    request.F(context.getResources().getIdentifier(source, null, context.getPackageName()))
                else request.G(source)).y(listener).e(CachePolicy.STANDARD) as com.bumptech.glide.k_2).s()
                    as com.bumptech.glide.k_2)
                val target = BitmapFutureTarget()
                finalRequest.D(target, target, finalRequest, ExecutorUtils.DIRECT)
                // Disposing the emitter hands the target and context to TargetDisposer.
                emitter.setCancellable(TargetDisposer(target, context))
                return
            }
            // Kind 26 reads the id, provider id and channel id of each row at the URI into
            // triples. Reading stops early once the emitter is disposed, and a null cursor yields
            // an empty list.
            26 -> {
                val channelStore = first as ChannelStore
                val uri = second as Uri
                try {
                    val list = ArrayList<Triple<Long, String?, Long>>()
                    val cursor = channelStore.context.getContentResolver()
                        .query(uri, arrayOf("_id", "internal_provider_id", "channel_id"), null, null, null)
                    if (cursor != null) {
                        try {
                            val hasFirst = cursor.moveToFirst()
                            // Column indexes are looked up before the row check, so a missing
                            // column throws even on an empty result and reaches onError.
                            val idIndex = cursor.getColumnIndexOrThrow("_id")
                            val providerIdIndex = cursor.getColumnIndexOrThrow("internal_provider_id")
                            val channelIdIndex = cursor.getColumnIndexOrThrow("channel_id")
                            if (hasFirst) {
                                do {
                                    val providerId = cursor.getString(providerIdIndex)
                                    val rowId = cursor.getLong(idIndex)
                                    val channelId = cursor.getLong(channelIdIndex)
                                    list.add(Triple(rowId, providerId, channelId))
                                } while (cursor.moveToNext() && !emitter.isDisposed())
                            }
                        } catch (e: Throwable) {
                            // On a failure while reading, the cursor is closed and the error is
                            // rethrown, so the outer catch reports it through onError.
                            CloseableUtils.closeFinally(cursor, e)
                            throw e
                        }
                        cursor.close()
                    }
                    // toList copies the gathered rows into a read-only list before emitting them.
                    emitter.onSuccess(list.toList())
                } catch (e: Exception) {
                    emitter.onError(e)
                }
                return
            }
            else -> {
                // Other kinds launch the suspend block with the same context rules as subscribeTo,
                // passing 1 to EmitterCoroutine where the completable version passes 0.
                val parentContext = first as CoroutineContext
                val block = second as SuspendBlock
                val combined = ContextBuilder.combine(EmptyCoroutineContext, parentContext, true)
                val dispatcher = DefaultDispatchers.DEFAULT
                val context = if (combined !== dispatcher && combined.get(InterceptorKey.KEY) == null)
                    combined.plus(dispatcher) else combined
                val coroutine: BaseCoroutine = EmitterCoroutine(context, emitter, 1)
                emitter.setCancellable(CoroutineCancellable(coroutine))
                coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
                return
            }
        }
    }

    /**
     * Attaches both captured registrants to the same registrar, first and then second.
     */
    override fun attach(registrar: Registrar) {
        val firstRegistrant = first as Registrant
        val secondRegistrant = second as Registrant
        firstRegistrant.attach(registrar)
        secondRegistrant.attach(registrar)
    }

    /**
     * Kind 3 builds a library version from the captured name and a version that the extractor
     * derives from the container's Context.
     */
    override fun runTraced(container: com.google.firebase.components.ComponentContainer): Any? {
        when (kind) {
            3 -> {
                val name = first as String
                val version = (second as VersionExtractorHolder.Extractor).extract(container.get(Context::class.java) as Context)
                return versions.LibraryVersion(name, version)
            }
            else -> {
                // Other kinds run the component's factory inside a trace section named by first;
                // endSection sits in finally, so a throwing factory still closes its section.
                val sectionName = first as String
                val component = second as Component
                try {
                    Trace.beginSection(sectionName)
                    return component.factory.runTraced(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Stores the context and block under kind 29. No when branch names 29, so subscribeTo and
     * subscribeSingle run their coroutine-launching default branches.
     */
    constructor(context: CoroutineContext, block: SuspendBlock) : this(29, context, block)
}
