package app.epg.parcel

// Piece: Imports of the unconstructed tasks (kinds 0-3, 5-14, 16-18, 20-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import android.content.Context
 import android.os.Build
 import android.os.SystemClock
 import android.os.Trace
 import android.view.Choreographer
 import android.widget.Button
*/
// Piece: Import of the unconstructed tasks (kinds 0-3, 5-14, 16-18, 20-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.constraintlayout.widget.ConstraintLayout
*/
// Piece: Imports of the unconstructed tasks (kinds 0-3, 5-14, 16-18, 20-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.animation.AnimationScheduler
 import app.animation.SpringMotion
 import app.cache.disk.KeysUpdater
 import app.cache.store.KeySet
 import app.cache.store.MetadataStore
 import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoaderCallback
 import app.common.RefPair
 import dialog.BaseDialogFragment
 import app.emoji.EmojiLoader
 import app.executors.DefaultTaskScheduler
 import app.fontio.FontBuffers
 import app.fonts.FetchedFont
 import app.frame.FrameCallbackTask
 import app.holder.HolderState
 import homegrid.callbacks.HomeGridProvider
 import app.metadata.MetadataReader
 import paging.model.PagedListModelCache
 import app.playback.PlayerSurfaceListener
 import app.player.PendingCounter
 import app.player.PlaybackSession
 import app.player.PlaybackTask
 import listener.ResultListener
 import app.results.ResultDispatcher
 import app.scheduling.TaskScheduler
 import app.sidesheet.SettleTask
 import app.streaming.core.TaggedHolder
 import app.tasks.HolderTask
 import app.textfield.ClearIconDelegate
 import app.textfield.DropdownIconDelegate
 import app.threading.ThreadCache
 import app.transition.SeekEndListener
 import app.transition.TransitionEvents
 import app.typeface.TypefaceFactory
 import app.video.GlVideoView
 import com.google.android.material.sidesheet.SideSheetBehavior
 import com.google.android.material.textfield.TextInputLayout
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment
 import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
 import com.ixdezo.tv.ui.filters.list.FilterListFragment
*/
// Piece: Import of the unconstructed tasks (kinds 0-3, 5-14, 16-18, 20-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
*/
// Piece: Imports of the unconstructed tasks (kinds 0-3, 5-14, 16-18, 20-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.Collections
 import java.util.concurrent.CopyOnWriteArrayList
 import java.util.concurrent.atomic.AtomicMarkableReference
 import java.util.concurrent.atomic.AtomicReference
 import kotlin.math.abs
*/
// Piece: Spring settle flag of a task (kind 12), constructed by no line of the tree; waits in src/pending/java.
/*
        var animate = true
*/
// Piece: Tasks (kinds 0, 1, 2, 3), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> (target as EPGChannelsFragment).channelsAdapter.applyBackgroundState(BackgroundSelectedState.LastFocusState)
            1 -> (target as PlaybackSession).listener.onUpdate()
            2 -> (target as PendingCounter).pendingCount--
            3 -> PlaybackTask.execute(target as PlaybackTask)
*/
// Piece: Tasks (kinds 5-14), constructed by no line of the tree; waits in src/pending/java.
/*
            5 -> {
                val controller = target as ResultDispatcher
                val view = controller.listenerRef.get() as ResultListener?
                if (view != null) {
                    view.onResult(controller.source.current())
                }
            }
            6 -> {
                val request = target as GlVideoView

                val sv = request.surface
                if (sv != null) {
                    for (callback in request.surfaceListeners as CopyOnWriteArrayList<PlayerSurfaceListener>) {
                        callback.player.setVideoSurface(null)
                    }
                }

                request.surfaceTexture?.release()
                sv?.release()

                request.surfaceTexture = null
                request.surface = null
            }
            7 -> clearPendingSlots()
            8 -> {
                val frag = target as FilterListFragment
                (frag.layout.firstView as Button).isEnabled = frag.hasSelectedVariants
                (frag.layout.button as Button).isEnabled = frag.hasSelectedVariants
            }
            9 -> (target as HomeGridProvider).invoke()
            10-> (target as PeltaVioContentGroupsFragment).focusSelectedItem()
            11 -> (target as ConstraintLayout).requestFocus()
            12 -> {
                val dispatcher = (target as AnimationScheduler).callbackDispatcher.handler as AnimationScheduler
                // Frame time and the delayed-start cutoff both come from uptime in milliseconds,
                // so timePassed and the start times must all be in that unit.
                val frameTimeNanos = SystemClock.uptimeMillis()
                val callbackList = dispatcher.callbacks
                val endNanos = SystemClock.uptimeMillis()
                var i = 0
                // The size is re-read on each pass and finished callbacks are only nulled out, not
                // removed, so indices stay stable while the list is walked.
                while (i < callbackList.size) {
                    val callback = callbackList[i] as SpringMotion?

                    if (callback != null) {
                        // Once a delayed start has passed, its entry is dropped so later frames
                        // treat the callback as already started.
                        val delayedCallbackStartTime = dispatcher.delayedStartTimes[callback] as Long?
                        // A callback whose delayed start is still ahead is skipped this frame.
                        if (delayedCallbackStartTime == null || delayedCallbackStartTime < endNanos) {
                            if (delayedCallbackStartTime != null) {
                                dispatcher.delayedStartTimes.remove(callback)
                            }

                            val lastFrame = callback.lastFrameTime
                            // A lastFrameTime of zero marks a callback on its first frame or one
                            // that was just reset at its end; it gets no time step.
                            if (lastFrame == 0L) {
                                callback.lastFrameTime = frameTimeNanos
                                // if its the first time doing the frame, set the value without dt
                                callback.applyValue(callback.value)
                            } else {
                                callback.lastFrameTime = frameTimeNanos
                                val timePassed = frameTimeNanos - lastFrame
                                // Elapsed time is divided by the duration scale, so a scale of 0.5
                                // turns 16 ms into a 32 ms step. A scale of zero gives
                                // Int.MAX_VALUE, which lets the spring jump to rest.
                                val mPixelDiff: Float = SpringMotion.handler().durationScale
                                val mPixelOffset =
                                    if (mPixelDiff == 0.0f) Int.MAX_VALUE.toLong() else (timePassed / mPixelDiff).toLong()
                                // An end request snaps the value to the final position (after
                                // taking any pending target) and stops motion. animate stays true,
                                // so the callback finishes this frame.
                                if (callback.endRequested) {
                                    val pending = callback.pendingPosition
                                    if (pending != Float.MAX_VALUE) {
                                        callback.spring.finalPosition = pending.toDouble()
                                        callback.pendingPosition = Float.MAX_VALUE
                                    }

                                    callback.value = callback.spring.finalPosition.toFloat()
                                    callback.velocity = 0.0f
                                    callback.endRequested = false
                                } else {
                                    // With a new target pending, the step is split in two: half
                                    // toward the old target, then half toward the new one,
                                    // starting from the half-step state. A 32 ms step runs as 16 +
                                    // 16.
                                    if (callback.pendingPosition != Float.MAX_VALUE) {
                                        val spring = callback.spring
                                        val state = spring.updateValues(
                                            callback.value.toDouble(),
                                            mPixelOffset / 2,
                                            callback.velocity.toDouble()
                                        )
                                        val spring1 = callback.spring
                                        spring1.finalPosition = callback.pendingPosition.toDouble()
                                        // Float.MAX_VALUE is the marker for "no pending position",
                                        // so it is put back once the target has been taken.
                                        callback.pendingPosition = Float.MAX_VALUE
                                        val newState = spring1.updateValues(
                                            state.value.toDouble(), mPixelOffset / 2, state.velocity.toDouble()
                                        )
                                        callback.value = newState.value
                                        callback.velocity = newState.velocity
                                    } else {
                                        val state = callback.spring.updateValues(
                                            callback.value.toDouble(), mPixelOffset, callback.velocity.toDouble()
                                        )
                                        callback.value = state.value
                                        callback.velocity = state.velocity
                                    }

                                    // The value is clamped before the rest test, so a spring that
                                    // overshoots past a bound can still count as settled at the
                                    // bound.
                                    callback.value =
                                        callback.value.coerceAtLeast(callback.minValue).coerceAtMost(
                                                callback.maxValue
                                            )
                                    val velocity = callback.velocity
                                    val spring = callback.spring
                                    // The spring settles only when both speed and distance to the
                                    // target are under their thresholds. Then the value snaps to
                                    // the target exactly.
                                    if (abs(velocity) < spring.velocityThreshold && abs(callback.value - spring.finalPosition.toFloat()) < spring.valueThreshold) {
                                        callback.value = callback.spring.finalPosition.toFloat()
                                        callback.velocity = 0f
                                        animate = true
                                    } else {
                                        animate = false
                                    }
                                }

                                // Store the value.
                                callback.value =
                                    callback.value.coerceAtMost(callback.maxValue).coerceAtLeast(
                                            callback.minValue
                                        )
                                callback.applyValue(callback.value)

                                // Remove the animation from the pending animation queue, if it is done animating
                                if (animate) {
                                    // A finished callback has its slot set to null rather than
                                    // removed, and listDirty is set so the list is compacted once,
                                    // after the loop.
                                    val mOnAnimationEndListeners = callback.endListeners
                                    callback.running = false
                                    val handler = SpringMotion.handler()
                                    handler.delayedStartTimes.remove(callback)
                                    val index = handler.callbacks.indexOf(callback)
                                    if (index >= 0) {
                                        handler.callbacks[index] = null
                                        handler.listDirty = true
                                    }
                                    // Clearing lastFrameTime and startValueSet lets a restarted
                                    // callback take the first-frame path again.
                                    callback.lastFrameTime = 0L
                                    callback.startValueSet = false

                                    var j = 0
                                    while (j < mOnAnimationEndListeners.size) {
                                        if (mOnAnimationEndListeners[j] != null) {
                                            val listener = mOnAnimationEndListeners[j] as SeekEndListener
                                            val value = callback.value
                                            val controller = listener.controller
                                            val animationEnd = TransitionEvents.END
                                            val transition = controller.transition
                                            // An end value below 1 means the seek finished short
                                            // of the end. The transition is run to its full
                                            // duration, reset, and its animators cleared. End
                                            // listeners are then told through the detached clone
                                            // parent instead of the transition itself.
                                            if (value < 1f) {
                                                val duration = transition.durationMillis
                                                val child = transition.childAt(0)
                                                val cloneParent = child.cloneParent
                                                // cloneParent is detached before seeking and only
                                                // notified afterward, so the seeks do not reach it.
                                                child.cloneParent = null
                                                transition.seekTo(-1L, controller.currentPlayTime)
                                                transition.seekTo(duration, -1L)
                                                controller.currentPlayTime = duration
                                                val resetAction = controller.resetAction
                                                if (resetAction != null) {
                                                    resetAction.run()
                                                }
                                                transition.animators.clear()
                                                cloneParent?.notifyListeners(cloneParent, animationEnd, true)
                                            } else {
                                                transition.notifyListeners(transition, animationEnd, false)
                                            }
                                        }
                                        j++
                                    }
                                    // Clean up null listener slots.
                                    for (k in mOnAnimationEndListeners.size - 1 downTo 0) {
                                        if (mOnAnimationEndListeners[k] == null) {
                                            mOnAnimationEndListeners.removeAt(k)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    animate = true
                    i++
                }

                if (dispatcher.listDirty) {
                    // clean up the null [removed] items in the callback list.
                    for (k in callbackList.size - 1 downTo 0) {
                        if (callbackList[k] == null) {
                            callbackList.removeAt(k)
                        }
                    }
                    // The duration-scale listener is unregistered only on API 33 and above, once
                    // no callbacks are left.
                    if (callbackList.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        dispatcher.scaleListener.unregister()
                    }
                    dispatcher.listDirty = false
                }

                // A new frame is asked for only while callbacks remain, so the loop stops by
                // itself when every spring has settled.
                if (callbackList.size > 0) {
                    val provider = dispatcher.frameScheduler
                    val callback = dispatcher.frameRunnable
                    (provider.choreographer as Choreographer).postFrameCallback(FrameCallbackTask(callback, 1))
                }
            }
            13 -> clearPagingItems()
            14 -> clearPlaceholders()
*/
// Piece: Tasks (kinds 16, 17, 18), constructed by no line of the tree; waits in src/pending/java.
/*
            16 -> {
                val b = target as SettleTask
                b.posted = false
                val sideSheetBehavior = b.behavior as SideSheetBehavior<*>
                val th2 = sideSheetBehavior.i
                // Settling goes on while the drag helper reports more motion. Otherwise a sheet
                // still in state 2 is set to the target state.
                if (th2 != null && th2.continueSettling()) {
                    b.settleTo(b.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(b.targetState)
                }
            }
            17 -> (target as AbstractPlayerContentFragment<*>).refreshContent()
            18 -> loadEmojiTypeface()
*/
// Piece: Tasks (kinds 20-28 and the else branch), constructed by no line of the tree; waits in src/pending/java.
/*
            20 -> {
                (target as androidx.compose.foundation.text.contextmenu.internal.a_2).h?.finish()
            }
            21 -> {
                val holder = target as TaggedHolder
                val scheduler = holder.scheduler as TaskScheduler
                val task = HolderTask(holder, 2)
                (scheduler as DefaultTaskScheduler).schedule(task)
            }
            22 -> {
                val frag = target as AbstractHomeGridFragment<*>
                frag.gridUtil.update()
            }
            23 -> (target as ClearIconDelegate).animateIcon(true)
            24 -> {
                val preference = target as DropdownIconDelegate
                val showing = preference.autoCompleteView.isPopupShowing
                preference.setIconChecked(showing)
                preference.popupDirty = showing
            }
            25 -> (target as TextInputLayout).editText!!.requestLayout()
            26 -> {
                val frag = target as VodPlayerContentFragment
                frag.updateRecyclerTopMargin()
            }
            27 -> {
                val daysFragment = target as EPGDaysProgramFragment
                val getDayInMills =
                    daysFragment.adapter.selectedPosition
                if (getDayInMills != null) {
                    daysFragment.adapter.restoreSelection(
                        daysFragment.layout.programsDaysRecycler,
                        getDayInMills.toInt()
                    )
                    daysFragment.layout.selectedDayItemBackground.container.setBackgroundResource(R.drawable.epg_cg_day_selected_state)
                }
            }
            28 -> {
                val fragment: BaseDialogFragment = target as BaseDialogFragment
                // Any failure from dismissing is swallowed by runCatching.
                runCatching {
                    fragment.dismiss()
                }
            }
            else -> {
                val updater = target as KeysUpdater
                (updater.pendingWrite as AtomicReference<Any?>).set(null)
                var ref: Map<*, *>? = null
                // The marked flag means the keys changed. A snapshot is taken and the mark cleared
                // under the updater lock, so a change is never written twice or lost between the
                // check and the clear.
                synchronized(updater) {
                    val keys = updater.keys as AtomicMarkableReference<KeySet>
                    if (keys.isMarked) {
                        ref = keys.reference.snapshot()
                        val reference = updater.keys as AtomicMarkableReference<KeySet>
                        reference.set(reference.reference, false)
                    }
                }
                val map = ref
                // A null map means nothing changed since the last write, and then no write is
                // made.
                if (map != null) {
                    val task = updater.storeRef as RefPair
                    val executor = task.owner as MetadataStore
                    val key = task.key as String
                    executor.writeKeys(key, map, updater.isInternal)
                }
            }
*/
// Piece: Helpers of the tasks (kinds 7, 13, 14, 18), constructed by no line of the tree; waits in src/pending/java.
/*
    private fun clearPagingItems() {
        val cache = target as com.airbnb.epoxy.paging3.a_2
        synchronized(cache) {
            Collections.fill(cache.d, null)
        }
    }

    private fun clearPlaceholders() {
        val cache = target as ThreadCache
        synchronized(cache) {
            Collections.fill(cache.slots, null)
        }
    }

    private fun clearPendingSlots() {
        val cache = target as PagedListModelCache
        synchronized(cache) {
            Collections.fill(cache.models, null)
        }
    }

    private fun loadEmojiTypeface() {
        val loader = target as EmojiLoader
        synchronized(loader.lock) {
            // A loader with no callback has already finished or was cancelled, so fetching is
            // skipped.
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.fetchFontInfo()
            val resultCode = fontInfo.resultCode

            if (resultCode == 2) {
                // Only the lock is taken for this result code.
                synchronized(loader.lock) {}
            }
            // Any result code other than 0 goes to the catch block and is reported through
            // onFailed.
            if (resultCode != 0) {
                throw java.lang.RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context: Context = loader.context
                val fonts = arrayOf<FetchedFont>(fontInfo)
                Trace.beginSection(HolderState.traceLabel("TypefaceCompat.createFromFontInfo"))

                // The inner trace section is closed in finally, so the nested begin/end pairs stay
                // balanced even if typeface creation throws.
                val typeface = try {
                    TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }

                val buffer = FontBuffers.mmap(loader.context, fontInfo.uri)
                // A missing buffer or typeface counts as failure and is reported through the same
                // onFailed path.
                if (buffer == null || typeface == null) {
                    throw java.lang.RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it can be cleared while the font
            // loads. A cleared callback gets no result.
            synchronized(loader.lock) {
                val callback: LoaderCallback? = loader.callback
                if (callback != null) {
                    callback.onLoaded(metadataRepo)
                }
            }
            // finish() runs on both the success path and the failure path.
            loader.finish()
        } catch (throwable2: Throwable) {
            synchronized(loader.lock) {
                val emojiLoader = loader.callback
                if (emojiLoader != null) {
                    emojiLoader.onFailed(throwable2)
                }
            }
            loader.finish()
        }
    }
*/
