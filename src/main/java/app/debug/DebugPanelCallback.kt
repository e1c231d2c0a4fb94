/*
 * Adapts a debug panel to a one-argument function that takes a TimedEvent and refreshes the
 * holder's DebugPlayerView, choosing the update by the kind given at construction. Kind 0 updates
 * the metadata at once; every other kind posts a PanelUpdateTask to the view. Nothing happens
 * while the holder has no view.
 */
package app.debug

import app.version.Unit as EmptyResult
import tv.oneplusone.player.core.helpers.debug.model.DebugVideoMetadata
import tv.oneplusone.player.debug.panel.DebugPanelHolder
import tv.oneplusone.player.debug.panel.DebugPlayerView

class DebugPanelCallback(@JvmField val panel: DebugPanelHolder, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val event: TimedEvent = value as TimedEvent
        val holder: DebugPanelHolder = this.panel
        // Task codes do not equal the kinds: kind 1 posts code 1, kind 2 code 0, kind 3 code 3,
        // and any other kind code 2.
        when (this.kind) {
            0 -> {
                val view: DebugPlayerView? = holder.view
                if (view != null) {
                    view.updateVideoMetadata(event.data as DebugVideoMetadata)
                }
            }

            1 -> {
                val view = holder.view
                if (view != null) {
                    view.post(PanelUpdateTask(view, holder, event, 1))
                }
            }

            2 -> {
                val view = holder.view
                if (view != null) {
                    view.post(PanelUpdateTask(view, holder, event, 0))
                }
            }

            3 -> {
                val view = holder.view
                if (view != null) {
                    view.post(PanelUpdateTask(view, holder, event, 3))
                }
            }

            else -> {
                val view = holder.view
                if (view != null) {
                    view.post(PanelUpdateTask(view, holder, event, 2))
                }
            }
        }
        return EmptyResult.INSTANCE
    }


}
