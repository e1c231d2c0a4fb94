/*
 * Adapts a LivePlaybackViewModel callback into a one-argument function whose input is passed to
 * handleError.
 */
package app.tv.dispatch

import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel

class PlaybackActionHandler(val viewModel: LivePlaybackViewModel, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Every branch, else included, does the same thing, so variant has no effect here; a
        // non-Throwable value throws ClassCastException and null throws NullPointerException, both
        // before handleError runs.
        when(variant) {
            1 -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
            3 -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
            6 -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
            8 -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
            12 -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
            else -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
        }
    }

}
