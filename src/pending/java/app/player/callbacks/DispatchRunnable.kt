package app.player.callbacks

// Piece: imports of kinds 0-11, 13-20 and the player-message constructor, constructed by no line of the tree; waits in src/pending/java.
/*
 import analytics.EventDispatcher
 import analytics.ListenerCall
 import android.os.Trace
 import android.util.Log
 import androidx.media3.exoplayer.ExoPlaybackException
 import androidx.media3.ui.PlayerView
 import androidx.media3.common.audio.AudioManagerCompat
 import com.google.android.material.button.MaterialButton
 import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
 import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsFragment
 import controls.ControlPanel
 import controls.Controller
 import fragments.OpListener
 import fragments.OpRecord
 import fragments.PendingAction
 import fragments.TransitionViews
*/
import app.util.dispatch.MultiTypeHandler
// Piece: imports of kinds 1, 19, constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlin.jvm.internal.Ref
 import kotlinx.coroutines.flow.update
*/
import androidx.media3.common.util.ListenerSet as ListenerRegistry
// Piece: imports of kinds 6-8, 13-18 and the player-message constructor, constructed by no line of the tree; waits in src/pending/java.
/*
 import playercommon.LooperHandler
 import androidx.media3.common.util.Log as PlayerLog
 import playercommon.SessionIdTask
 import playerengine.AudioSessionInitializer
 import playerengine.InternalPlayer
 import androidx.media3.exoplayer.PlayerMessage as PendingMessage
 import renderers.TimedRenderer
 import renderers.TimerHelper
 import scroll.ScrollControllerFactory
 import subscriptions.Completer
 import subscriptions.Subscription
 import app.thunk.ThunkInvoker

*/
// Runs the deferred action selected by [kind] against [target].
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    // Piece: the player-message constructor (kind 7), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * The player argument is not stored; only the message is kept as the target, with kind 7.
     */
    constructor(internalPlayer: InternalPlayer, message: PendingMessage) : this(message, 7)
*/

    /**
     * Each kind casts target to a different type, so a target and kind that do not match throw
     * ClassCastException when run.
     */
    override fun run() {
        when (kind) {
            // Piece: kinds 0-11, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> (target as AbstractPlaybackFragment<*, *>).controlGlueTimerManager.setActive(false)
            1 -> {
                // The action is read at run time, not at construction, so a value assigned to the
                // ref after posting is the one invoked; null is skipped.
                val action = (target as Ref.ObjectRef<(() -> Unit)?>).element
                action?.invoke()
            }
            2 -> TransitionViews.setVisibility(4, target as ArrayList<*>)
            3 -> {
                val backStackRecord = target as androidx.fragment.app.b_2
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }

                // Every recorded operation is told, in list order, that the transition finished.
                for (op in backStackRecord.c as ArrayList<OpRecord>) {
                    (op.listener as OpListener).onTransitionComplete(backStackRecord)
                }
            }
            4 -> {
                val fragment = target as androidx.fragment.app.Fragment
                fragment.r0.fragmentManager.restoreSaveState(fragment.E)
                // Cleared after restoring so the same saved state is not restored twice.
                fragment.E = null
            }
            5 -> {
                val fragmentManager = target as androidx.fragment.app.FragmentManager
                val fragments = fragmentManager.o as ArrayList<PendingAction>
                for (pendingAction in fragments) {
                    pendingAction.javaClass
                }
            }
            6 -> {
                val initializer = target as AudioSessionInitializer
                val audioSession = initializer.audioSession
                val context = initializer.context
                val generatedId = AudioManagerCompat.getAudioManager(context).generateAudioSessionId()
                // A generated id of -1 is stored as 0 instead.
                val sessionId = if (generatedId == -1) 0 else generatedId
                audioSession.sessionId = sessionId
                val task = SessionIdTask(audioSession, sessionId, 0)
                val looperHandler = audioSession.handler as LooperHandler
                // Posting to a handler whose looper thread has died would never run the task, so
                // it is skipped.
                if (looperHandler.handler.looper.thread.isAlive) {
                    looperHandler.post(task)
                }
            }
            7 -> {
                val message = target as PendingMessage
                try {
                    // Entering the message's monitor waits for any thread currently holding it
                    // before delivery starts.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marked processed even when the handler throws, so a waiter on the
                        // message is released either way.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    PlayerLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The playback exception is logged, then rethrown unchecked because run cannot
                    // declare it.
                    throw RuntimeException(e)
                }
            }
            8 -> {
                val action = (target as ScrollControllerFactory).callback as ThunkInvoker?
                action?.invoke()
            }
            9 -> {
                val eventDispatcher = target as EventDispatcher
                val eventTime = eventDispatcher.currentEventTime()
                eventDispatcher.sendEvent(eventTime, 1028, ListenerCall(eventTime, 1))
                // The event is sent before the listeners are released so they still receive it.
                eventDispatcher.listeners.release()
            }
            10 -> (target as androidx.compose.ui.platform.a_2).b()
            11 -> {
                val owner = target as androidx.compose.ui.platform.e_2
                // Each trace section is closed in finally so an exception cannot leave the section
                // open.
                Trace.beginSection("measureAndLayout")
                try {
                    owner.E.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.n()
                } finally {
                    Trace.endSection()
                }
                // Reset only after both passes finish; an exception in either leaves it set.
                owner.j0 = false
            }
*/
            12 -> {
                (target as ListenerRegistry<Any>).sendEvent(-1, MultiTypeHandler(20))
            }
            // Piece: kinds 13-19 and the else kind, constructed by no line of the tree; waits in src/pending/java.
/*
            13 -> {
                val timer = target as TimerHelper
                // 300000 ms is five minutes; the timeout flag is set and the elapsed count
                // restarts at zero.
                if (timer.elapsedMs >= 300000L) {
                    (timer.holder.owner as TimedRenderer).timedOut = true
                    timer.elapsedMs = 0L
                }
            }
            14 -> (target as Controller).show(false)
            15 -> (target as ControlPanel).refresh()
            16 -> (target as PlayerView).invalidate()
            17 -> {
                val subscription = target as Subscription
                // Guarded so a second run does not release the key or remove the subscription
                // again.
                if (!subscription.released) {
                    subscription.releasable?.release(subscription.key)
                    subscription.owner.active.remove(subscription)
                    subscription.released = true
                }
            }
            18 -> (target as Completer).complete(null)
            19 -> {
                val showMoreAssetsFragment = target as ShowMoreAssetsFragment
                showMoreAssetsFragment.dismissOverlay()
                // Both loading flags are cleared together in one atomic state update.
                showMoreAssetsFragment.viewModel.gridState.update {
                    it.copy(isLoading = false, isLoadingMore = false)
                }
            }
            else -> {
                val materialButton = target as MaterialButton
                MaterialButton.a(materialButton)
            }
*/
        }
    }
}
