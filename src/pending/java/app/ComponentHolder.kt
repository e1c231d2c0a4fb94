/*
 * Holds seven untyped slots whose meaning depends on the constructor used. They can carry gRPC
 * client settings and credentials, a tooltip window, a title view with two transition scenes, a
 * work queue with a background task, session key maps, work runtime dependencies, or Glide
 * executors with a job pool. onConnectivityChanged reads the WorkQueue in third and keeps its
 * pending timer in fifth, which fits the work queue constructor that leaves fifth null.
 * markEntryRemoved instead needs the KeysMap that the session constructor puts in fifth.
 */
package app

import android.content.Context
import android.graphics.Rect
import android.transition.Scene
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.leanback.widget.f3_2
import androidx.work.impl.WorkDatabase
import asynctasks.TaskRunner
import auth.CredentialSource
import buffers.SizedBuffer
import callbacks.OwnerCallback
import channel.ChannelProxy
import com.google.firebase.firestore.util.`AsyncQueue$TimerId`
import com.kyivstar.tv.nonmarket.R
import com.bumptech.glide.load.engine.executor.GlideExecutor
import factories.JobFactory
import files.StorageRoot
import foreground.ForegroundHandler
import io.grpc.ConnectivityState
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import keys.KeysMap
import app.logging.Logger2 as Logger
import metadata.KeyStore
import metadata.MetadataStore
import pools.ObjectPools
import remote.ConnectivityCallback
import remote.HeaderProvider
import settings.ClientSettings
import tasks.DelayedTask
import util.ExecutorPool
import util.ServiceHandle
import util.WorkQueue
import work.RuntimeExtras
import work.WorkSettings
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import workspec.SpecRecord

/**
 * Shared holder with seven untyped slots; each constructor fills the slots for one use.
 */
class ComponentHolder {
    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    /**
     * sixth, seventh and second are val, so every constructor assigns each of them exactly once;
     * the var slots may change later, as fifth does in onConnectivityChanged.
     */
    @JvmField
    val sixth: Any?

    @JvmField
    val seventh: Any?

    @JvmField
    val second: Any?

    @JvmField
    var first: Any? = null

    @JvmField
    var third: Any? = null

    constructor(
        settings: ClientSettings?,
        primaryCredentials: CredentialSource?,
        secondaryCredentials: CredentialSource?,
        handle: ServiceHandle?,
        firstText: String?,
        secondText: String?,
        thirdText: String?
    ) {
        this.fourth = settings
        this.first = primaryCredentials
        this.third = secondaryCredentials
        this.second = handle
        this.fifth = firstText
        this.sixth = secondText
        this.seventh = thirdText
    }

    fun onConnectivityChanged(channel: ChannelProxy) {
        val state: ConnectivityState = channel.delegate.currentState()
        Logger.debug("GrpcCallProvider", "Current gRPC connectivity state: $state")
        // Cancelling and clearing any earlier timer first means fifth holds at most the one timer
        // scheduled by this call.
        if (fifth as DelayedTask? != null) {
            Logger.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
            (fifth as DelayedTask).cancel()
            fifth = null
        }
        // Only CONNECTING arms a timer, on the WorkQueue in third with a delay of 15000 and a
        // kind-3 callback; any other state leaves fifth null.
        if (state == ConnectivityState.CONNECTING) {
            Logger.debug("GrpcCallProvider", "Setting the connectivityAttemptTimer")
            val queue = this.third as WorkQueue
            val callback = ConnectivityCallback(this, channel, 3)
            fifth = queue.schedule(`AsyncQueue$TimerId`.CONNECTIVITY_ATTEMPT_TIMER, 15000L, callback)
        }
        // A new kind-4 callback is registered against the state read above on every call, whatever
        // that state is.
        channel.notifyWhenStateChanged(state, ConnectivityCallback(this, channel, 4))
    }

    fun markEntryRemoved(sessionId: String?) {
        val keysMap = this.fifth as KeysMap
        // The store update and the mark change happen together under the KeysMap's lock.
        synchronized(keysMap) {
            // When update returns false the mark stays as it is and no write is scheduled.
            if (!((keysMap.entries as AtomicMarkableReference<*>).reference as KeyStore).update(sessionId)) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            val reference = keysMap.entries as AtomicMarkableReference<Any?>
            // The reference keeps the same KeyStore; only its mark changes to true, and the write
            // is scheduled after the lock is released.
            reference.set(reference.reference as KeyStore, true)
        }
        keysMap.scheduleWrite()
    }

    constructor(context: Context) {
        val params = WindowManager.LayoutParams()
        fourth = params
        fifth = Rect()
        sixth = IntArray(2)
        seventh = IntArray(2)
        this.second = context
        // Inflated with a null root, so the tooltip view is attached to no parent; its message
        // TextView goes into third.
        val view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null)
        first = view
        third = view.findViewById<View>(R.id.message) as TextView
        params.title = ComponentHolder::class.java.simpleName
        params.packageName = context.packageName
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip
        params.flags = 8 or 16
    }

    constructor(overlay: View?, parent: ViewGroup?) {
        this.seventh = OwnerCallback(this, 18)
        if (parent == null || overlay == null) {
            throw IllegalArgumentException("Views may not be null")
        }
        this.second = parent
        this.first = overlay
        this.third = TransitionInflater.from(parent.context).inflateTransition(R.transition.lb_title_out)
        this.fourth = TransitionInflater.from(parent.context).inflateTransition(R.transition.lb_title_in)
        // Both scenes use the parent as their root and differ only in the enter action, built with
        // 0 for fifth and 1 for sixth.
        val action = f3_2(this, 0)
        val scene = Scene(parent)
        scene.setEnterAction(action)
        this.fifth = scene
        val action2 = f3_2(this, 1)
        val scene2 = Scene(parent)
        scene2.setEnterAction(action2)
        this.sixth = scene2
    }

    constructor(queue: WorkQueue?, context: Context?, keysMap: KeysMap?, headerProvider: HeaderProvider?) {
        this.third = queue
        this.second = context
        this.sixth = keysMap
        this.seventh = headerProvider
        // fifth stays null here, which onConnectivityChanged reads as no pending timer; the result
        // of starting the task on the background pool is kept in first.
        first = TaskRunner.call(ExecutorPool.background, com.npaw.balancer.providers.a_2(this, 3))
    }

    constructor(
        sessionId: String?,
        storage: StorageRoot?,
        workers: com.google.firebase.crashlytics.internal.concurrency.a_2?
    ) {
        // Both KeysMaps are bound to this holder, with false for fourth and true for fifth, the
        // one markEntryRemoved uses; seventh starts as a null reference with its mark false.
        fourth = KeysMap(this, false)
        fifth = KeysMap(this, true)
        sixth = SizedBuffer(5)
        seventh = AtomicMarkableReference<Any?>(null, false)
        this.third = sessionId
        second = MetadataStore(storage)
        this.first = workers
    }

    constructor(
        context: Context,
        clock: WorkSettings?,
        batteryNotLowTracker: TaskExecutor?,
        foregroundProcessor: ForegroundHandler,
        workDatabase: WorkDatabase?,
        schedulers: SpecRecord?,
        pendingSessionRepository: ArrayList<*>?
    ) {
        this.first = clock
        this.third = batteryNotLowTracker
        this.fourth = foregroundProcessor
        this.fifth = workDatabase
        this.sixth = schedulers
        this.seventh = pendingSessionRepository
        // Only the application context is kept, not the context passed in.
        val applicationContext: Context = context.applicationContext
        this.second = applicationContext
        RuntimeExtras()
    }

    constructor(
        path: GlideExecutor?,
        paint: GlideExecutor?,
        textPath: GlideExecutor?,
        shape: GlideExecutor?,
        presenter: com.bumptech.glide.load.engine.b_2?,
        selection: com.bumptech.glide.load.engine.b_2?
    ) {
        // The pool is created with 150 and a JobFactory bound to this holder; the six arguments
        // fill the remaining slots.
        this.seventh = ObjectPools.create(150, JobFactory(this, 22))
        this.second = path
        this.first = paint
        this.third = textPath
        this.fourth = shape
        this.fifth = presenter
        this.sixth = selection
    }
}
