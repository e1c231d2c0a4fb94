/*
 * Dispatches on the integer tag and casts the untyped target and value to match it. Tags 0 to 2
 * pass a Throwable to the view model's like, dislike or watch-list error handler, run in the view
 * model's scope. Every other tag drives the fragment's countdown from a timer state. While the
 * timer runs, it shows the remaining days, hours and minutes. Once the timer finishes, it removes
 * the countdown view and reloads the asset details.
 */
package com.ixdezo.tv.ui.details.sportEventDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.kyivstar.tv.nonmarket.R
import com.kyivstar.tv.nonmarket.databinding.LayoutSportEventTimerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sportevent.listeners.SportEventLayoutListener as TimerRootLayoutListener
import sporttimer.TimerState

// The tag selects which callback this instance runs on the given target.
class SportEventDetailsCallback(private val target: Any, private val tag: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (tag) {
            // If the target or value has a different type than the tag expects, these casts throw
            // ClassCastException.
            0 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleLikeError(throwable)
                }
            }

            1 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleDislikeError(throwable)
                }
            }

            2 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleWatchlistError(throwable)
                }
            }

            else -> (target as SportEventDetailsGridFragment).apply {
                val timerState = value as TimerState
                if (!timerState.isFinished) {
                    // Inflate and attach the countdown view once
                    if (timerBinding == null) {
                        val binding = LayoutSportEventTimerBinding.inflate(
                            LayoutInflater.from(requireContext()), requireView() as ViewGroup, false
                        )
                        val rootView = binding.root.rootView
                        rootView.viewTreeObserver.addOnGlobalLayoutListener(
                            TimerRootLayoutListener(rootView, this, 0)
                        )
                        (requireView() as? ViewGroup)?.addView(binding.root.rootView)
                        timerBinding = binding
                    }

                    timerBinding?.let {
                        it.tvDayValue.text = timerState.days.toString()
                        it.tvHourValue.text = timerState.hours.toString()
                        it.tvMinuteValue.text = timerState.minutes.toString()
                    }
                } else {
                    // Finds the countdown by id rather than through timerBinding, and removes it
                    // only when the fragment's root is a ConstraintLayout; timerBinding itself
                    // stays set.
                    requireView().findViewById<ConstraintLayout>(R.id.sportEventTimer)?.let {
                        (requireView() as? ConstraintLayout)?.removeView(it)
                    }
                    // Runs on the IO dispatcher inside the fragment's lifecycle scope, so the
                    // request is cancelled if that lifecycle is destroyed first.
                    lifecycleScope.launch(Dispatchers.IO) { viewModel.requestAssetDetailsWithPinCheck(false) }
                }
            }
        }
    }
}
