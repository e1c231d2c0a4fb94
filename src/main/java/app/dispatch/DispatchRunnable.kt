@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch



import app.binding.ContractRowHolder2 as ListScroller
import app.compat.FullyDrawnReporter as PendingRunnableHolder
import app.mapping2.FloatTolerance
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog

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

            13 -> {
                val dialog = target as SideMenuDialog
                val items = dialog.menuAdapterLazy.value.currentList
                val index = dialog.viewModel.menuLastPositionHolder.lastBottomPosition
                // The stored position is used only when it is set (not -1) and within the current
                // list.
                if (index != -1 && index <= items.size - 1) {
                    val controller = dialog.binding.menuRecycler
                    val task = FloatTolerance(4)
                    // With a bound holder and no pending layout, the task runs at once. Otherwise
                    // it is deferred to a child-selected listener that fires once the grid selects
                    // the index.
                    controller.setSelectedPosition(index, task)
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
