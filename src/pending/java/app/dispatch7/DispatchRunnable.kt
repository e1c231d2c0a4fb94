package app.dispatch7

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.app.job.JobParameters
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.content.IntentFilter
 import android.graphics.SurfaceTexture
 import android.graphics.Typeface
 import android.net.ConnectivityManager
 import android.os.Build
 import android.os.PowerManager
 import android.os.Process
 import android.os.StrictMode
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.telephony.TelephonyManager
 import android.util.Log
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.view.Surface
 import android.view.View
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.payment.base.SwitchFunction
 import callbacks.ConsumerWrapper as DefaultEmptyRowPreviewCreator
 import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
 import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
 import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.CheckMarkerResponse
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ScrollToPositionRequest
 import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import callbacks.ConsumerWrapper as ResultConsumer
 import app.channel.events.ChannelsShowed
 import app.hashing.DelegatingCallback
 import app.rx.RxFunctionAdapter as EPGChannelsFragmentBase
 import app.epg.parcel.EpgChannelsCallback
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import java.util.ArrayList
 import java.util.Collections
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import java.util.concurrent.Callable
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import java.util.concurrent.CopyOnWriteArrayList
 import java.util.concurrent.atomic.AtomicBoolean
 import java.util.concurrent.atomic.AtomicMarkableReference
*/
    // Piece: the constructors of kinds 19 and 29, called by no line of the tree; waits in src/pending/java.
/*
    /**
     * computedList is accepted but never stored; only task and oldList reach kind 19.
     */
    constructor(task: nb.d_2, oldList: List<Any?>, computedList: ArrayList<Any?>) :
        this(19, task, oldList)

    /**
     * Kind 29 has no case of its own and falls to the else branch in run(), which records error as
     * a non-fatal event.
     */
    constructor(holder: qg.o_2, error: Throwable) : this(29, holder, error)
*/
    // Piece: releaseWakeLock, flushPendingList, commitSnapshot (kinds 15, 19, 28), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Runs on its own thread (started by kind 15) so releasing the lock never blocks the caller.
     */
    private fun releaseWakeLock() {
        val manager = target as ky.c_2
        val enabled = payload as AtomicBoolean
        // Checking the flag under the manager's monitor keeps the check and the release atomic
        // with respect to other code that synchronizes on the same manager.
        synchronized(manager) {
            if (enabled.get()) {
                val lock = manager.C as PowerManager.WakeLock?
                lock?.release()
            }
        }
    }

    private fun flushPendingList() {
        val task = target as nb.d_2
        val currentList = payload as List<*>
        synchronized(task) {
            // Only reads the cache state while holding its lock.
            task.f
        }
    }

    private fun commitSnapshot() {
        val core = target as qg.o_2
        @Suppress("UNCHECKED_CAST")
        val keys = payload as Map<String, String>
        // The snapshot's reference and mark are both changed under keysMap's monitor, so a reader
        // holding that lock never sees the new keys without the mark.
        val keysMap = core.g.d.d as ab.b_2
        synchronized(keysMap) {
            ((keysMap.C as AtomicMarkableReference<*>).reference as sg.e_2).d(keys)
            @Suppress("UNCHECKED_CAST")
            val reference = keysMap.C as AtomicMarkableReference<sg.e_2>
            // Keeps the same object but sets the mark to true, flagging that the keys changed
            // since the last write.
            reference.set(reference.reference, true)
        }
        // Called after the lock is released, so p() does not run while holding keysMap's monitor.
        keysMap.p()
    }
*/
            // Piece: kinds 0-1, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val observer = target as View
                val listener = payload as android.view.ViewTreeObserver.OnDrawListener
                observer.viewTreeObserver.removeOnDrawListener(listener)
            }
            1 -> {
                val task = target as lg.a_2
                val runnable = payload as Runnable

                // Applies the task's thread priority before the wrapped runnable starts, so the
                // whole body runs at that priority.
                Process.setThreadPriority(task.C)

                // A null policy leaves the thread's current StrictMode policy as it is.
                val prevStrictMode = task.E
                if (prevStrictMode != null) {
                    StrictMode.setThreadPolicy(prevStrictMode)
                }

                runnable.run()
            }
*/
            // Piece: kind 2, a decompiled copy of Firebase's delegating scheduled executor (the call completes the
            // scheduled future's completer); its constructor, ChannelProgramTask kind 0, copies that library's code too;
            // waits in src/pending/java.
/*
            2 -> {
                val callable = target as Callable<*>
                val holder = payload as jq0.y_2
                val taskHolder = holder.B as lg.i_2
                // Any Exception from call() goes to n() instead of m(), so exactly one of the two
                // is invoked; Errors are not caught and propagate.
                try {
                    taskHolder.m(callable.call())
                } catch (e: Exception) {
                    taskHolder.n(e)
                }
            }
*/
            // Piece: kinds 5-11, constructed by no line of the tree; waits in src/pending/java.
/*
            5 -> {
                val fragment = target as EPGChannelsFragment
                val response = payload as CheckMarkerResponse
                val appTracer = fragment.focusManager
                // currentTrace() may be null when no flow is being traced; the step is then
                // skipped.
                appTracer.epgTrace()?.onEvent(ChannelsShowed.INSTANCE)
                val perfTracer = fragment.scrollHelper
                perfTracer.stop("epg_channels")
                fragment.channelsLoadTimer.stop()
                fragment.programsLoadTimer.stop()

                // When no scroll is needed, scrollInProgress is cleared right away; otherwise it
                // is left for the scroll pipeline to settle.
                if (response.needScrollToPosition) {
                    val viewModel = fragment.viewModel
                    val position = fragment.channelsAdapter.currentList
                    val entity = response.responseAdapterItem
                    val scheduler = io.reactivex.schedulers.Schedulers.io()
                    val observed = io.reactivex.Single.just(
                        ScrollToPositionRequest(position, entity)
                    ).subscribeOn(scheduler)
                        .observeOn(scheduler)
                    val subscription = gj0.g_2(
                        2,
                        observed,
                        EPGChannelsFragmentBase(EpgChannelsCallback(viewModel, 6), 9)
                    )
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            ResultConsumer(26, EpgChannelsCallback(viewModel, 7)),
                            DefaultEmptyRowPreviewCreator(1, SwitchFunction(14))
                        )
                    // Adding the subscription to the view model's composite ties its lifetime to
                    // the view model, so clearing that composite stops it.
                    viewModel.disposables.add(subscription)
                } else {
                    fragment.viewModel.scrollInProgress.k(false)
                }
            }
            6 -> {
                val listener = target as ky.c_2
                val holder = payload as androidx.media3.common.VideoSize
                (listener.C as m7.c_2).h.onVideoSizeChanged(holder)
            }
            7 -> {
                val manager = target as m7.f0_2
                val holder = payload as u6.b_2
                p9.f_2.d(
                    manager.c.A.g0,
                    holder
                )
            }
            8 -> {
                val manager = target as m7.f0_2
                val holder = payload as androidx.media3.common.VideoSize
                val server = manager.c.A
                server.Q0 = holder
                server.N.f(25, DelegatingCallback(holder, 29))
            }
            9 -> {
                val manager = target as m7.f0_2
                val error = payload as Exception
                val collector = manager.c.A.S
                val request = collector.p()
                // Each code is paired with a request taken from the same collector just before, so
                // the event carries that request.
                collector.q(request, 1030, v6.e_2(request, error, 0))
            }
            10 -> {
                val manager = target as m7.f0_2
                val error = payload as String
                val collector = manager.c.A.S
                val request = collector.p()
                collector.q(request, 1019, v6.j(request, error, 0))
            }
            11 -> {
                val cache = target as ma.c_2
                val previous = payload as ta.h_2
                // The listeners are iterated under cache.k so the list is not changed by another
                // thread holding that lock during the loop.
                synchronized(cache.k) {
                    @Suppress("UNCHECKED_CAST")
                    for (item in cache.j as ArrayList<ma.a_2>) {
                        item.e(previous, false)
                    }
                }
            }
*/
            // Piece: kind 12, constructed only inside a fenced piece (DeferredAction's default case); waits in src/pending/java.
/*
            12 -> {
                val manager = target as ci.h0_2
                val previous = payload as u6.o_2
                // The result replaces manager.f before the token is built, so the posted token
                // sees the new reference.
                val reference = previous.apply(manager.f)
                manager.f = reference
                val token = n6.c_2(manager, reference, 1)
                val set = manager.c as n6.c0
                val thread = set.a.looper.thread
                // Posting is skipped once the handler's looper thread has died, since a message
                // sent to it then would never run.
                if (thread.isAlive) {
                    set.c(token)
                }
            }
*/
            // Piece: kinds 13-19, constructed by no line of the tree; waits in src/pending/java.
/*
            13 -> {
                val cache = target as n6.s_2
                val payloadContext = payload as Context
                val payloadIntent = IntentFilter().apply {
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                }
                val receiver = hc.q_2(cache, 1)
                // Registers for the connectivity broadcast; the receiver built here wraps cache,
                // so every change reaches the same observer.
                payloadContext.registerReceiver(receiver, payloadIntent)
            }
            14 -> {
                val owner = target as hc.q_2
                val context = payload as Context
                val listener = owner.b as n6.s_2

                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager?
                val networkType = cm.networkType

                // On Android 12 and above a type of 5 is resolved further by n6.q_2 instead of
                // being reported as is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    networkType == 5
                ) {
                    n6.q_2.a(context, listener)
                } else {
                    listener.d(networkType)
                }
            }
            15 -> {
                val monitor = target as n6.j0_2
                val holder = payload as AtomicBoolean
                val owner = monitor.d as ky.c_2
                // The wake lock release only happens while the flag is still true; a cleared flag
                // means no release is due.
                if (holder.get()) {
                    val worker = DispatchRunnable(16, owner, holder)
                    val thread = Thread(worker, "ExoPlayer:WakeLockManager")
                    thread.start()
                }
            }
            16 -> {
                releaseWakeLock()
            }
            17 -> {
                val owner = target as n7.k_2
                val texture = payload as SurfaceTexture
                // The old texture and surface are kept so they are released only after every
                // listener has been switched to the new surface.
                val previousTexture = owner.H
                val previousSurface = owner.I
                val surface = Surface(texture)
                owner.H = texture
                owner.I = surface
                @Suppress("UNCHECKED_CAST")
                (owner.A as CopyOnWriteArrayList<u6.s_2>).forEach { listener ->
                    listener.A.I2(surface)
                }
                // Released last: releasing first would leave listeners holding a dead surface
                // between the release and the switch.
                previousTexture?.release()
                previousSurface?.release()
            }
            18 -> {
                val owner = target as aa.c0
                val holder = payload as ma.i_2
                (owner.C as ky.c_2).z(holder, 3)
            }
            19 -> {
                flushPendingList()
            }
*/
            // Piece: kinds 21-25, constructed by no line of the tree; waits in src/pending/java.
/*
            21 -> {
                val container = target as q4.b_2
                val typeface = payload as Typeface
                container.j(typeface)
            }
            22 -> {
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters
                service.jobFinished(params, false)
            }
            23 -> {
                val fragment = target as AbstractHomeGridFragment<*>
                val state = payload as GridState
                fragment.onGridStateChanged(state)
            }
            24 -> {
                val recycler = target as FastScrollHorizontalRecyclerView?
                val fragment = payload as AbstractHomeGridFragment<*>
                if (recycler != null) {
                    val position = (fragment.viewModel.rowIndexHolder()
                        .readCurrent().second as Number).toInt()
                    // A last focus of -1 (none stored) is treated as the first item, position 0.
                    val normalizedPosition = position.takeIf { it != -1 } ?: 0
                    val gridHolder = recycler.findViewHolderForAdapterPosition(normalizedPosition)
                    val itemRoot = gridHolder?.itemView
                        ?: return
                    itemRoot.requestFocus()
                }
            }
            25 -> {
                val fragment = target as AbstractHomeGridFragment<*>
                val recycler = payload as FastScrollVerticalRecycledView
                fragment.focusFirstAdapterItem()
                recycler.requestFocus()
                // Resets the stored focus to the first row so it matches the item just focused.
                fragment.viewModel.rowIndexHolder().currentKey = 0
                fragment.setFocusableState(true)
            }
*/
            // Piece: kinds 27-28 and the non-fatal report (any other kind), constructed by no line of the tree; waits in src/pending/java.
/*
            27 -> {
                val cache = target as com.google.firebase.crashlytics.internal.common.a_2
                val holder = payload as String
                cache.c(false, holder)
            }
            28 -> {
                commitSnapshot()
            }
            else -> {
                val logger = target as qg.o_2
                val error = payload as Throwable
                val tags = Collections.emptyMap<String, String>()
                val s = logger.g
                val errThread = Thread.currentThread()
                val captureTime = System.currentTimeMillis()
                val exceptionHandler = s.n
                // The event is dropped while the handler's flag is set.
                if (exceptionHandler == null || !exceptionHandler.e.get()) {
                    // Milliseconds are cut to whole seconds, e.g. 1700000123456 becomes
                    // 1700000123.
                    val captureSeconds = captureTime / 1000
                    val reason = s.e()
                    // A null value from s.e() means no open session, so the event is only logged
                    // and not persisted.
                    if (reason == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val timestamp = sg.c_2(reason, captureSeconds, tags)
                        val coordinator = s.m
                        val message = "Persisting non-fatal event for session $reason"
                        // The VERBOSE check avoids logging the message unless that level is
                        // enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        coordinator.j(error, errThread, "error", timestamp, false)
                    }
                }
            }
*/
    // Piece: the networkType property (kind 14), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Maps the active network to the observer's network type code; 0 when it cannot be read.
     */
    private val ConnectivityManager?.networkType: Int
        get() {
            // A missing ConnectivityManager gives 0, the same as an unreadable state.
            if (this == null) return 0

            try {
                val networkInfo = activeNetworkInfo
                // No active network, or one not connected, is reported as 1.
                if (networkInfo == null || !networkInfo.isConnected) {
                    return 1
                }

                when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> return 2
                    // WiMAX shares code 5 with LTE.
                    ConnectivityManager.TYPE_WIMAX -> return 5
                    ConnectivityManager.TYPE_ETHERNET -> return 7
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_MOBILE_DUN,
                    ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                        when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE -> return 3
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> return 4
                            TelephonyManager.NETWORK_TYPE_LTE -> return 5
                            // IWLAN on a mobile network maps to 2, the same code as Wi-Fi.
                            TelephonyManager.NETWORK_TYPE_IWLAN -> return 2
                            // NR gives 9 only from Android 10 on; earlier it falls back to 0.
                            TelephonyManager.NETWORK_TYPE_NR ->
                                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 9 else 0
                            else -> return 6
                        }
                    }
                    else -> return 8
                }
            } catch (e: SecurityException) {
                // Reading network info can throw SecurityException without the needed permission;
                // that case returns 0.
                return 0
            }
        }
*/
