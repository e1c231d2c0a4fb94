@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch



import app.binding.ContractRowHolder2 as ListScroller
import app.compat.FullyDrawnReporter as PendingRunnableHolder

import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BaseEpgAdapter

// Runs one of several small tasks, selected by [kind], against [target].
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {


            6 -> {
                val handler = target as PendingRunnableHolder
                val runnable = handler.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    // The holder is cleared only after a run that returns normally. If the
                    // runnable throws, it stays set and runs again on the next call.
                    handler.pendingRunnable = null
                }
            }


            24 -> {
                val service = target as BaseEpgAdapter
                val lastFocusedView = service.focusedView
                lastFocusedView?.requestFocus()
                // Checked again after requestFocus, because focus handling may have cleared
                // lastFocusedView.
                if (service.focusedView != null) {
                    service.applyBackgroundState(BackgroundSelectedState.SelectedState)
                }
            }

            25 -> (target as ListScroller).recyclerView.scrollToPosition(0)

        }
    }
}
