/*
 * Turns D-pad key presses into RecyclerView scroll behaviour by combining a shared button-hold
 * tracker, an offset interpolator and scroll physics. onKeyEvent feeds each key event to
 * holdTracker and rescales the interpolator as the hold grows longer. scrollToNextItem reads the
 * hold state to pick a target item and build a snap animator. scrollToItemAfterStop waits for that
 * animator and then finishes on the main thread. The hold tracker and animators live in the
 * companion object, so every resolver instance shares them.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler.scroll

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import paging.bounds.AnimationController
import paging.bounds.DontHold
import paging.bounds.HoldBounds
import paging.bounds.OffsetInterpolator
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.ButtonHoldTracker
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import app.recycler.focus.FocusAwareRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orientation.Orientation as AdapterFactory
import matchers.ViewMatcher
import navigation.PlayerManifest
import orientation.HeadlineTextStyle as HorizontalOrientation
import orientation.IndexedPairSource
import orientation.OrientationDirection
import orientation.ScrollController as ScrollResolver
import app.scroll.physics.AdaptiveScrollPhysics
import drm.error.CategoryBinder
import app.tvplatform.ScrollViewUtils as ViewUtils

/**
 * Центральный класс для управления прокруткой в RecyclerView.
 * Обрабатывает нажатия кнопок и управляет анимациями прокрутки.
 */
class DefaultScrollResolver(
    val scrollController: IndexedPairSource,
    val strategies: AdaptiveScrollPhysics,
    val scope: CoroutineScope,
    val directionKey: AdapterFactory
) : ScrollResolver {


    /**
     * Snap animators built in scrollToNextItem are given this interpolator; its scale is then
     * changed by hold time and reset to 1 when the direction changes or an animation stops.
     */
    val interpolator = OffsetInterpolator().apply {
        scale = 1f
    }



    /**
     * Suspends until any running animator goes idle and resets the interpolator to scale 1, offset
     * 0 and input 0. Only then does it finish the move on the main thread.
     */
    suspend fun scrollToItemAfterStop(
        direction: OrientationDirection,
        v: View,
        recyclerView: FocusAwareRecyclerView
    ) {

        // Ждём завершения активной анимации (если есть)
        activeAnimator?.let { anim ->
            if (anim.isRunning()) {
                // Waiting happens on Main, where the animator runs.
                withContext(Dispatchers.Main) {
                    activeAnimator?.waitForAnimatorIdle()
                }

                // Подгоняем offsetInterpolator к желаемому состоянию.
                val desiredScale = 1f
                val desiredOffset = 0f
                val desiredDirection = 0f

                // If the scale differs, offset first moves by the change that the new scale makes
                // at lastInput, and is then set to 0.
                interpolator.apply {
                    if (scale != desiredScale) {
                        val savedValue = getInterpolation(lastInput)
                        scale = desiredScale
                        val deltaOffset = getInterpolation(lastInput) - savedValue
                        offset += deltaOffset
                    }
                    offset = desiredOffset
                    lastInput = desiredDirection
                }
            }
        }

        withContext(Dispatchers.Main) {
            finishScrollToItem(v, recyclerView, direction)
        }


    }

    /**
     * Holds the delayed key-up work; a new key-up or a direction change cancels it, so only the
     * latest one runs.
     */
    var keyUpJob: Job? = null

    /**
     * Последнее обработанное направление.
     */
    var lastDirection: OrientationDirection? = null

    /**
     * Returns true only when physics allows a fling toward a target item that exists but is not
     * visible. It returns false when the key is unknown, the tracker is not holding, or the
     * orientation differs from directionKey.
     */
    fun scrollToNextItem(
        recyclerView: FocusAwareRecyclerView?,
        v: View?,
        keyCode: Int,
        parentRecycler: FocusAwareRecyclerView?
    ): Boolean {
        val state = PlayerManifest.fromKeyCode(keyCode) ?: return false

        val state1 = holdTracker.currentBounds()

        if (state1 !is HoldBounds || state.orientation != directionKey) return false

        // Берём первый RecyclerView, тип которого соответствует ориентации направления
        val candidate = listOf(recyclerView, parentRecycler).firstOrNull {
            // Horizontal directions choose a FastScrollHorizontalRecyclerView and vertical ones
            // any other type, trying the inner recycler before the parent.
            it != null && (it is FastScrollHorizontalRecyclerView) == state.isHorizontal()
        } ?: return false

        val foundPosition = CategoryBinder.computeTargetPosition(candidate, state)
        // A null position becomes -1, which is looked up in the layout manager like any other
        // position.
        val foundChild = (foundPosition ?: -1).let { position ->
            candidate.layoutManager?.findViewByPosition(position)
        }


        val nextFocusCurrent = candidate.focusedChild
        val focusDirection = PlayerManifest.toFocusDirection(state)
        // If the layout manager has no view at that position, a focus search from the current
        // focused child gives the next focus.
        val nextFocusFound = foundChild ?: candidate.resolveFocusSearch(
            candidate.focusedChild,
            keyCode,
            null, inclusive = false, flags = 4
        )
        // Interceptors decide whether focus should pass on to the parent recycler.
        val passParentRecycler = candidate.runFocusSearchInterceptors(
            nextFocusCurrent,
            nextFocusFound,
            focusDirection
        )
        PlayerManifest.toFocusDirection(state)


        val isSelfItem = ViewUtils.isChildVisible(candidate, foundChild)


        val isPassPointRecycler = passParentRecycler
        val firstItem = (foundPosition ?: -1)
        // If the target is already visible, is item 0, or focus passes on, any running animation
        // is stopped asynchronously and the key is not consumed.
        if (isSelfItem || firstItem == 0 || isPassPointRecycler) {
            if (activeAnimator?.isRunning() == true) {
                scope.launch(Dispatchers.Main) {
                    handleStopInfinityScroll(
                        firstItem,
                        this@DefaultScrollResolver,
                        state,
                        foundChild,
                        candidate,
                        isPassPointRecycler,
                        v
                    )
                }
                return false
            }
        }
        if (!isSelfItem && firstItem != 0 && foundChild != null && !isPassPointRecycler) {

            val holdState = holdTracker.currentBounds()
            // A new snap animator is built only when none is running and the button is still held.
            // It is stored as activeAnimator and immediately stopped.
            if (activeAnimator?.isRunning() != true && holdState is HoldBounds) {
                strategies.selectPhysics(state)
                    .getItemsPerPage(candidate, state)?.also { delta ->
                        val offsetHandler = strategies.selectPhysics(state)
                            .getVisibleItemCount(state)
                        val animator = strategies.selectPhysics(state)
                            .createSnapTarget(
                                state, delta, offsetHandler,
                                candidate,
                                interpolator
                            )
                        activeAnimator = animator
                        animator?.stop()
                    }
            }


            // Requires a focused child, because a null value here throws when assigned to a
            // non-null View.
            val currentFocus: View = candidate.focusedChild
            val isHorizontal = state.orientation is HorizontalOrientation
            // Example: for a horizontal direction, a focused view at x=320 with width 200 and a
            // target width of 180 passes (320, 200, 180) to isFlingAllowed.
            val focusStart = if (isHorizontal) currentFocus.x else currentFocus.y
            val currentFocusAgain: View = candidate.focusedChild
            val focusSize =
                if (isHorizontal) currentFocusAgain.measuredWidth else currentFocusAgain.measuredHeight
            val foundSize =
                if (isHorizontal) foundChild.measuredWidth.toFloat()
                else foundChild.measuredHeight.toFloat()
            return strategies.selectPhysics(state)
                .isFlingAllowed(
                    state, focusStart,
                    focusSize,
                    foundSize
                )
        }
        return false
    }


    /**
     * Обрабатывает события клавиш: управляет состоянием удержания кнопки,
     * запускает анимацию прокрутки, обновляет смещения в interpolator.
     * Возвращает false, если события нет, иначе null.
     */
    fun onKeyEvent(event: KeyEvent?, focusedView: View?, r: FocusAwareRecyclerView?): Boolean? {
        // A null event gives false; every other path gives null, so the return value never reports
        // that an event was consumed.
        event ?: return false
        val state1 = holdTracker.currentBounds()

        // Only the four D-pad arrows map to a direction; other keys return null without touching
        // the tracker.
        val state = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> OrientationDirection.verticalBackward
            KeyEvent.KEYCODE_DPAD_DOWN -> OrientationDirection.verticalForward
            KeyEvent.KEYCODE_DPAD_LEFT -> OrientationDirection.horizontalBackward
            KeyEvent.KEYCODE_DPAD_RIGHT -> OrientationDirection.horizontalForward
            else -> null
        } ?: return null


        if (isSecurityModeView(focusedView)) return null
        // Skips events along the other orientation, and a key-up that arrives while the tracker is
        // already idle.
        if (directionKey == state.orientation && !(state1 == DontHold.DEFAULT && event.action == KeyEvent.ACTION_UP)) {
            val start = holdTracker.currentBounds().getFrom()
            // Hold time is now minus the tracker's start time: a start of 1000 at uptime 1600
            // gives 600 ms, and a missing start gives 0.
            val currentTime = start?.let { SystemClock.uptimeMillis() - it }
            val holdTime = currentTime ?: 0L
            val targetScale = strategies.getDistanceFactor(
                state,
                holdTime
            )

            // Offset is shifted by the change in getInterpolation(lastInput) caused by the new
            // scale.
            interpolator.apply {
                if (scale != targetScale) {
                    val savedValue = getInterpolation(lastInput)
                    scale = targetScale
                    val deltaOffset = getInterpolation(lastInput) - savedValue
                    offset += deltaOffset
                }
            }

            // Если изменилось направление — сразу "сбрасываем" offsetInterpolator к нейтральным значениям (однократная коррекция)
            if (lastDirection != state) {
                // scrollController must be a FocusAwareRecyclerView, or this cast throws.
                val controller = scrollController as FocusAwareRecyclerView
                // The reset is skipped while this recycler or its parent is still settling, so a
                // settling scroll is not interrupted.
                if (controller.scrollState != RecyclerView.SCROLL_STATE_SETTLING
                    && controller.parentRecycler?.scrollState != RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    // Cancels the hold job and pending key-up work, returns the tracker to idle,
                    // then restarts activeAnimator and resets the interpolator.
                    holdTracker.job?.cancel()
                    holdTracker.state.value = DontHold.DEFAULT
                    keyUpJob?.cancel()
                    activeAnimator?.start()

                    val desiredScale = 1f
                    val desiredOffset = 0f
                    val desiredDirection = 0f
                    interpolator.apply {
                        if (scale != desiredScale) {
                            val savedValue = getInterpolation(lastInput)
                            scale = desiredScale
                            val deltaOffset = getInterpolation(lastInput) - savedValue
                            offset += deltaOffset
                        }
                        offset = desiredOffset
                        lastInput = desiredDirection
                    }
                }
            }

            // The tracker sees every accepted event, key-up included, after the scale has been
            // updated.
            holdTracker.nextEvent(event)
            lastDirection = state

            if (event.action == KeyEvent.ACTION_UP) {
                keyUpJob?.cancel()
                // The key-up work runs in the resolver's scope, so it can outlive this call.
                keyUpJob = scope.launch {
                    onKeyUpDelayed(state, r)
                }
            }

        }
        return null
    }


    /**
     * Объект-компаньон для хранения состояния анимации
     * и состояния HoldTracker между скроллами.
     */
    companion object {
        /**
         * Трекер состояния удержания кнопки: отслеживает, удерживается ли кнопка,
         * сколько времени, и эмитит обновления состояния.
         */
        val holdTracker = ButtonHoldTracker().apply {
            // The tracker starts idle, in DontHold.DEFAULT.
            state = MutableStateFlow(DontHold.DEFAULT)
        }

        /**
         * Текущая активная анимация прокрутки (controller с логикой интерполяции).
         * Nullable - может быть null если анимация не запущена.
         */
        var activeAnimator: AnimationController? = null

        var pendingAnimator: AnimationController? = null

        /**
         * True when the view has a parent matching ViewMatcher(8) or carries the
         * "SECURITY_MODE_GRID" tag; a null view gives false.
         */
        internal fun isSecurityModeView(focusedView: View?): Boolean =
            focusedView?.let { ViewUtils.findParent(it, ViewMatcher(8)) } != null
                    || focusedView?.tag == "SECURITY_MODE_GRID"
    }

    /**
     * Returns at once, since the scroll to the focused item runs as a coroutine in scope.
     */
    fun scrollToFocused(r: FocusAwareRecyclerView?) {
        scope.launch {
            runScrollToFocused(r)
        }
    }
}
