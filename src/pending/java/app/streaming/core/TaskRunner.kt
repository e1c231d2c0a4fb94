package app.streaming.core

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.content.Context
 import android.media.AudioTrack
 import android.os.Bundle
 import android.os.Handler
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.util.Pair
 import android.view.SurfaceView
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.view.ViewGroup

 import androidx.recyclerview.widget.RecyclerView
 import androidx.work.impl.WorkDatabase

 import com.google.firebase.analytics.connector.AnalyticsConnector as EventConnector
 import com.google.firebase.analytics.connector.AnalyticsConnectorImpl as EventConnectorImpl
 import app.database.adapter.AssetDaoImpl2
 import m0.DispatchLambda
 import app.player.callbacks.DispatchRunnable
 import app.room.livechannel.LiveChannelConverters
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import assets.AssetLocalSource
 import audio.EventDispatcher
 import audiosink.AudioTrackReleaser
 import calls.CallTask
 import cancellation.WorkCancellation
 import androidx.media3.exoplayer.drm.DrmSessionEventListener
 import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher as DrmEventTarget
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import execution.WorkRunTracker
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import futures.FutureHolder
 import holders.TaggedPair
 import okhttp3.Call as HttpCall
 import okhttp3.Callback as HttpCallback
 import okhttp3.Response as HttpResponse
 import com.google.firebase.inject.Provider as InstanceSupplier
 import items.ItemStore
 import androidx.recyclerview.widget.RecyclerView.OnScrollListener as ScrollCallback
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import timber.log.Timber
 import media.AudioReleaseListener
 import androidx.media3.common.util.Util as UriUtils
 import com.google.firebase.perf.v1.GaugeMetric as GaugeRecord
 import com.google.firebase.perf.v1.PerfMetric as MetricEnvelope
 import com.google.firebase.perf.v1.NetworkRequestMetric as NetworkRecord
 import com.google.firebase.perf.v1.TraceMetric as TraceRecord
 import com.google.firebase.perf.transport.TransportManager as MetricTransport
 import personalization.Personalization
 import playback.AnalyticsDispatcher
 import playback.FormatChangeEvent
 import androidx.media3.exoplayer.DecoderReuseEvaluation as DecoderReuseInfo
 import player.EventRelay
 import player.PlayerQueueRelay
 import queries.NameQuery
 import queue.PeriodQueue
 import remoteconfig.ConfigSnapshot
 import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as MediaPeriodKey
 import surface.SurfaceBinder
 import sync.ListenTarget
 import sync.SyncCoordinator
 import sync.TargetData
 import textmenu.MenuCloser
 import textmenu.MenuModeCallback
 import textmenu.MenuSession
 import androidx.media3.common.Timeline.Period as TimelinePeriod
 import transitions.TransitionEffect
 import transitions.TransitionOwner
 import androidx.work.impl.model.generationalId
 import androidx.work.Logger as WorkLogger

 import com.google.common.collect.ImmutableList
 import com.google.firebase.firestore.FirebaseFirestoreException
 import com.google.firebase.firestore.local.QueryPurpose
 import com.google.firebase.perf.session.PerfSession
 import com.google.firebase.perf.session.SessionManager
 import com.google.firebase.perf.v1.ApplicationProcessState
 import com.npaw.core.util.thread.TaskUtil
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.Asset
 import com.ixdezo.android.domain.model.asset.AssetsContentGroups

 import java.io.IOException
 import java.util.concurrent.Callable
 import java.util.concurrent.ExecutionException
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.concurrent.atomic.AtomicBoolean
*/
// Piece: kinds 0 to 9, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val transferProgress = first as AsyncEventListener
                val frequent = second
                val task = third as FirebaseFirestoreException?
                if (!transferProgress.muted) {
                    transferProgress.listener.onEvent(frequent, task)
                }
            }
            1 -> {
                val compLatch = first as SyncCoordinator
                val writeBatch = second as ListenTarget
                val documentSnapshot = third as Query
                val sign = compLatch.targetIds
                // Target ids advance by 2, so the id handed out here has the same parity as every
                // other id from this counter.
                val frequent = sign.zoomIndex
                sign.zoomIndex = frequent + 2
                writeBatch.targetId = frequent
                // The target is stamped with the current reference sequence before it is sent to
                // the remote listener.
                val tracker = TargetData(documentSnapshot, frequent, compLatch.persistence.referenceTracker().currentSequence(), QueryPurpose.LISTEN)
                writeBatch.targetData = tracker
                compLatch.remoteListener.listen(tracker)
            }
            2 -> {
                val runnable = first as Personalization
                val firebasePF_ArmKey = second as String
                val localFiatOverrides = third as ConfigSnapshot
                val fIAMRemoteConfigService = runnable.state
                val frequent = (fIAMRemoteConfigService.first as InstanceSupplier<*>).get() as EventConnector?
                if (frequent != null) {
                    val code = localFiatOverrides.personalizationMetadata
                    // Nothing is logged unless both the metadata and the configs JSON hold at
                    // least one entry.
                    if (code.length() >= 1) {
                        val task = localFiatOverrides.configs
                        if (task.length() >= 1) {
                            val backing = code.optJSONObject(firebasePF_ArmKey)
                            if (backing != null) {
                                val operation = backing.optString("choiceId")
                                if (!operation.isEmpty()) {
                                    val tasks = fIAMRemoteConfigService.second as MutableMap<String, String>
                                    // The check and the write share one lock, so concurrent calls
                                    // log a given choice for an arm key only once.
                                    synchronized(tasks) {
                                        if (operation == tasks[firebasePF_ArmKey]) {
                                            // An unchanged choice id returns without logging
                                            // anything.
                                            return
                                        }
                                        tasks[firebasePF_ArmKey] = operation
                                    }
                                    val fragmentActivity = Bundle()
                                    fragmentActivity.putString("arm_key", firebasePF_ArmKey)
                                    fragmentActivity.putString("arm_value", task.optString(firebasePF_ArmKey))
                                    fragmentActivity.putString("personalization_id", backing.optString("personalizationId"))
                                    // armIndex falls back to -1 when the metadata omits it.
                                    fragmentActivity.putInt("arm_index", backing.optInt("armIndex", -1))
                                    fragmentActivity.putString("group", backing.optString("group"))
                                    val group = frequent as EventConnectorImpl
                                    group.logEvent("fp", "personalization_assignment", fragmentActivity)
                                    val latchFallback = Bundle()
                                    latchFallback.putString("_fpid", operation)
                                    group.logEvent("fp", "_fpc", latchFallback)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val errorHandlingCrashlyticsSender = first as AssetLocalSource
                val frequent = second as String
                val assets = third as List<Asset>
                val map = errorHandlingCrashlyticsSender.database.assetDao() as LiveChannelConverters<Asset>
                // Insert results line up with assets by index; that index pairing is what picks
                // the conflicting rows below.
                val uploadTask = map.insert(assets)
                val appLog = Timber.Forest
                appLog.tag("ASSET_DB")
                appLog.d("{" + frequent + "} -> try to insert " + uploadTask.size + " assets into DB")
                // Rows whose insert returned a negative id already exist and are updated instead
                val compositeFuture = uploadTask.mapIndexedNotNull { delegate, other ->
                    if (other < 0L) assets[delegate] else null
                }
                val appLog2 = Timber.Forest
                appLog2.tag("ASSET_DB")
                val arrayList = compositeFuture.map { it.name }
                appLog2.d("{" + frequent + "} -> conflicts size  " + arrayList)
                val list = map.update(compositeFuture)
                val appLog3 = Timber.Forest
                appLog3.tag("ASSET_DB")
                appLog3.d("{" + frequent + "} -> update result size  " + list)
                val d2 = assets.map { asset ->
                    AssetsContentGroups(frequent, asset.uuid)
                }
                val assetsDao = errorHandlingCrashlyticsSender.database.assetDao() as AssetDaoImpl2
                // Content group links are written for every asset in the batch, whether it was
                // inserted or updated.
                val onePlusTracker = androidx.room.util.performBlocking(assetsDao.database, false, true, DispatchLambda(10, assetsDao, d2)) as List<*>
                val appLog4 = Timber.Forest
                appLog4.tag("ASSET_DB")
                appLog4.d("Inserted " + onePlusTracker.size + " content data for groupId {" + frequent + "} into DB")
            }
            4 -> TaskUtil.a(
                first as Array<Any>,
                second as Callable<*>,
                third as AtomicBoolean
            )
            5 -> {
                val runnable = first as CallTask
                val otherValue = second as HttpCallback
                val queryParameter = third as HttpResponse
                val gsonRequest = runnable.call as HttpCall
                // A canceled call reports failure even though a response arrived.
                if (gsonRequest.isCanceled()) {
                    otherValue.onFailure(gsonRequest, IOException("Canceled"))
                } else {
                    otherValue.onResponse(gsonRequest, queryParameter)
                }
            }
            6 -> {
                val runnable = first as CallTask
                val otherValue = second as HttpCallback
                val throwable = third as IOException
                otherValue.onFailure(runnable.call as HttpCall, throwable)
            }
            7 -> {
                val n0Var = first as EventDispatcher
                val intent = second as androidx.media3.common.b_2
                val add = third as DecoderReuseInfo?
                val completedTasks = n0Var.listener
                val target = UriUtils.info
                val walk = completedTasks.player
                walk.videoFormat = intent
                val schemeColon = walk.analytics
                val suffix = schemeColon.currentEventTime()
                // Event 1017 carries a video format change; the trailing 0 tags it as video, where
                // 1009 below uses 1 for audio.
                schemeColon.sendEvent(suffix, 1017, FormatChangeEvent(suffix, intent, add, 0))
            }
            8 -> {
                val bVar = first as WorkRunTracker
                val hVar = second as FutureHolder
                val sVar = third as androidx.work.impl.d_2
                // Defaults to true, so an interrupted or failed future still leads to a
                // reschedule.
                var reschedule = true
                try {
                    reschedule = hVar.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep rescheduling when the result is unavailable
                } catch (e: ExecutionException) {
                    // keep rescheduling when the result is unavailable
                }
                synchronized(bVar.lock) {
                    val id = sVar.a.generationalId()
                    val workSpecId = id.workSpecId
                    // The run is removed only if it is still the one recorded for this id; a newer
                    // run for the same id is left in place.
                    if (bVar.runFor(workSpecId) === sVar) {
                        bVar.removeRun(workSpecId)
                    }
                    WorkLogger.get().debug(WorkRunTracker.TAG, WorkRunTracker::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Listeners are notified while the lock is held.
                    for (listener in bVar.listeners) {
                        listener.onExecuted(id, reschedule)
                    }
                }
            }
            9 -> {
                val yLib = first as RecyclerView
                val objLibFile = second as ScrollCallback
                val objLibUpload = third as () -> Any?
                yLib.removeOnScrollListener(objLibFile)
                objLibUpload.invoke()
            }
*/
// Piece: kind 11 (list store replace), constructed by no line of the tree; waits in src/pending/java.
/*
            11 -> this.replaceListItems()
*/
// Piece: kinds 14 to 27 and the default kind, constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> {
                val markupKind = first as androidx.compose.foundation.text.contextmenu.internal.a_2
                val drawableVersionFragment = second as MenuSession
                val activityThread = third as MenuCloser
                val localActionMode = markupKind.a.startActionMode(MenuModeCallback(drawableVersionFragment), 1)
                markupKind.h == localActionMode
                // If no action mode starts, the menu is closed so the session does not stay open.
                if (localActionMode == null) {
                    activityThread.close()
                }
            }
            15 -> {
                val grid11 = first as ViewGroup
                val characterBuilder = second as View
                val u5d = third as TransitionEffect
                // The transition counts as complete only after the view leaves the transition
                // list.
                grid11.endViewTransition(characterBuilder)
                (u5d.info.owner as TransitionOwner).complete(u5d)
            }
            16 -> {
                val durationUs = first as PlayerQueueRelay
                val previewingFileName = second as PeriodQueue
                val dwTimeout = third as MediaPeriodKey?
                val sim = durationUs.analytics
                // The first period id becomes e; the third argument must then be non-null or the
                // !! throws.
                val focusedNode = previewingFileName.periodIds()
                val position = sim.periodTracker
                val isWildcard = sim.player
                position.b = ImmutableList.r(focusedNode)
                if (!focusedNode.isEmpty()) {
                    position.e = focusedNode[0] as MediaPeriodKey
                    position.f = dwTimeout!!
                }
                // d is computed only the first time it is null and is not rebuilt later.
                if (position.d == null) {
                    position.d = androidx.lifecycle.b_2.g(
                        isWildcard,
                        position.b as ImmutableList<MediaPeriodKey>,
                        position.e as MediaPeriodKey?,
                        position.a as TimelinePeriod
                    )
                }
                position.B(isWildcard.currentTimeline())
            }
            17 -> {
                val v0Var = first as EventRelay
                val obj = second as Pair<*, *>
                val returnTypeName = third as Int
                (v0Var.source.analytics as AnalyticsDispatcher).onDrmEvent(obj.first as Int?, obj.second as MediaPeriodKey?, returnTypeName)
            }
            18 -> {
                val v0Var = first as EventRelay
                val obj = second as Pair<*, *>
                val exception = third as Exception
                (v0Var.source.analytics as AnalyticsDispatcher).onDrmError(obj.first as Int?, obj.second as MediaPeriodKey?, exception)
            }
            19 -> {
                val db = first as WorkDatabase
                val scheduledTransferSize = second as String
                val executor2 = third as androidx.work.impl.b_2
                val localDatabaseVersion = db.g()
                val assertFails = localDatabaseVersion.database
                // Every name returned for the given string is canceled one by one.
                val anyOf = androidx.room.util.performBlocking(assertFails, true, false, NameQuery(scheduledTransferSize, 22)) as List<*>
                for (marioSprite in anyOf) {
                    WorkCancellation.cancel(executor2, marioSprite as String)
                }
            }
            20 -> {
                val runnable = first as EventDispatcher
                val c3 = second as androidx.media3.common.b_2
                val databaseManager = third as DecoderReuseInfo?
                val activeJS = runnable.listener
                val ss3 = UriUtils.info
                val ssb = activeJS.player
                ssb.audioFormat = c3
                val messageBuffer = ssb.analytics
                val eventTime = messageBuffer.currentEventTime()
                // Event 1009 carries an audio format change, with track type 1.
                messageBuffer.sendEvent(eventTime, 1009, FormatChangeEvent(eventTime, c3, databaseManager, 1))
            }
            21 -> this.releaseAudioTrack()
            22 -> {
                val sessionManager = first as SessionManager
                val applicationContext = second as Context
                val contentResolver = third as PerfSession
                SessionManager.b(sessionManager, applicationContext, contentResolver)
            }
            23 -> {
                val componentForToolsActionInAttachInfoCompat = first as SurfaceBinder
                val externalStorageDocumentsUID = second as SurfaceView
                val mediaPlayer = third as DispatchRunnable
                SurfaceBinder.attach(componentForToolsActionInAttachInfoCompat, externalStorageDocumentsUID, mediaPlayer)
            }
            24 -> {
                val stateMachineStatus = first as DrmEventTarget
                val kVar = second
                val any = third as Exception
                (kVar as DrmSessionEventListener).onDrmSessionManagerError(stateMachineStatus.windowIndex, stateMachineStatus.mediaPeriodId, any)
            }
            25 -> {
                val j5j1 = first as DrmEventTarget
                val kVar = second
                val isActiveInBackground = third as Int
                (kVar as DrmSessionEventListener).onDrmSessionAcquired(j5j1.windowIndex, j5j1.mediaPeriodId, isActiveInBackground)
            }
            26 -> {
                val transport = first as MetricTransport
                val v = second as TraceRecord
                val imageList = third as ApplicationProcessState
                val gsonReadable = MetricEnvelope.newBuilder()
                // Each metric gets a new envelope that is made writable before the record is set.
                gsonReadable.prepareWrite()
                MetricEnvelope.setTrace(gsonReadable.instance as MetricEnvelope, v)
                transport.dispatch(gsonReadable, imageList)
            }
            27 -> {
                val transport = first as MetricTransport
                val googleAppGoogleApp = second as NetworkRecord
                val applicationProcessState = third as ApplicationProcessState
                val informationGoogleAppGoogleApp = MetricEnvelope.newBuilder()
                informationGoogleAppGoogleApp.prepareWrite()
                MetricEnvelope.setNetworkRequest(informationGoogleAppGoogleApp.instance as MetricEnvelope, googleAppGoogleApp)
                transport.dispatch(informationGoogleAppGoogleApp, applicationProcessState)
            }
            else -> {
                val transport = first as MetricTransport
                val googleAppBlueRed = second as GaugeRecord
                val googleAppIntermediary = third as ApplicationProcessState
                val hardwareOsProcessState = MetricEnvelope.newBuilder()
                hardwareOsProcessState.prepareWrite()
                MetricEnvelope.setGauge(hardwareOsProcessState.instance as MetricEnvelope, googleAppBlueRed)
                transport.dispatch(hardwareOsProcessState, googleAppIntermediary)
            }
*/
// Piece: replaceListItems (kind 11), constructed by no line of the tree; waits in src/pending/java.
/*
    private fun replaceListItems() {
        val store = first as ItemStore
        val list = second as List<*>?
        @Suppress("UNCHECKED_CAST")
        val list1 = third as ArrayList<Nothing>
        synchronized(store) {
            // Items are replaced only when the second argument is null; a non-null list leaves the
            // store untouched.
            if (list == null) {
                store.items.clear()
                store.items.addAll(list1)
            }
        }
    }
*/
// Piece: releaseAudioTrack (kind 21), constructed by no line of the tree; waits in src/pending/java.
/*
    private fun releaseAudioTrack() {
        val track = first as AudioTrack
        val handler = second as Handler
        val listener = third as AudioReleaseListener
        try {
            track.flush()
            track.release()
        } finally {
            // The callback is posted only if the handler's thread is still alive, since posting to
            // a dead looper would go nowhere.
            if (handler.looper.thread.isAlive) {
                handler.post(DispatchRunnable(listener, 12))
            }
            // The shared release executor is shut down once the last pending release finishes
            synchronized(AudioTrackReleaser.releaseLock) {
                // Runs even if flush or release threw, so the pending count always goes down.
                if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                    val releaseExecutor = AudioTrackReleaser.releaseExecutor
                    releaseExecutor!!.shutdown()
                    AudioTrackReleaser.releaseExecutor = null
                }
            }
        }
    }
*/
