/*
 * On result_ok it calls viewModel.retry(), on result_cancel it goes back through the router, and
 * it ignores any other action. Back focus reuses the outside focus handler with FOCUS_LEFT and the
 * grid's focused child.
 */
package app.peltavio.navigation

import android.os.Bundle
import android.view.View
import app.focus.BackFocusListener
import listener.ResultListener
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment

class PeltaVioResultListener(private val fragment: PeltaVioEventsFragment) :
    ResultListener, BackFocusListener {

    override fun onResult(action: String, data: Bundle) {
        when (action) {
            "result_ok" -> fragment.viewModel.retry()
            "result_cancel" -> fragment.navigator.router.back()
        }
    }

    override fun onBackFocus() {
        fragment.outsideFocusSearchListener.create(
            View.FOCUS_LEFT,
            fragment.binding.grid.focusedChild
        )
    }
}
