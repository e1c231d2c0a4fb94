/*
 * Reacts to LiveData values for the splash screen, with behaviour chosen by the kind number fixed
 * at construction. With kind 0, each value is a SettingsAction event that leads to an error view,
 * a navigation destination, or starting the carried Intent and closing the host activity. Any
 * other kind treats the value as the info view's visibility flag. When that flag turns true while
 * an error view is stored, it animates the progress and loading views and clears the error state.
 */
package app.splash

import androidx.lifecycle.Observer
import settings.SettingsAction
import app.actions.StartNavigation
import app.tvplatform.ViewUtils
import com.ixdezo.tv.ui.splashscreen.SplashFragment

class SplashObserver(
    val fragment: SplashFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Null values are ignored, but a non-null value of another type throws
                // ClassCastException.
                val event = value as SettingsAction? ?: return
                when (event) {
                    is ConnectionProblem -> fragment.showErrorView(1, null)
                    is ServerProblem -> fragment.showErrorView(2, event.errorCode)
                    is ProceedEvent -> fragment.navigateToDestination(-2)
                    is NavigationToMain -> {
                        fragment.startActivity(event.navigation)
                        // Finishing right after starting the new activity keeps the splash
                        // activity off the back stack.
                        fragment.requireActivity().finish()
                    }
                    is StartNavigation -> fragment.navigateToDestination(0)
                }
            }
            else -> {
                val visible = value as Boolean? ?: return
                val binding = fragment.layout
                ViewUtils.setVisible(binding.infoView, visible)
                // This runs once per stored error view, because errorView is set to null at the
                // end of the block.
                if (visible && fragment.errorView != null) {
                    com.bumptech.glide.c_2.p(binding.rootBackground)
                    val transition: androidx.transition.TransitionSet = androidx.transition.AutoTransition()
                    transition.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                    transition.duration = 250L
                    transition.addTarget(binding.splashProgressBar)
                    transition.addTarget(binding.splashLoading)
                    androidx.transition.TransitionManager.beginDelayedTransition(binding.errorViewContainer, transition)
                    com.bumptech.glide.c_2.p(binding.errorViewContainer)
                    com.bumptech.glide.c_2.p(binding.horizontalErrorViewContainer)
                    // Resetting errorShown after the animation is queued lets a later
                    // transition be requested again.
                    fragment.viewModel.errorShown.value = false
                    fragment.errorView = null
                }
            }
        }
    }
}
