/*
 * Routes a view's focus change to one of three adapter kinds picked by focusAction: 0 goes to a
 * FocusWidgetAdapter, 1 to a BaseEpgAdapter, and any other value to a PeltaVioAdapter. Each branch
 * casts the adapter and the preview to the types it needs, so a mismatched pairing throws
 * ClassCastException on the first focus event.
 */
package app.widget.adapter

import android.view.View
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BaseEpgAdapter
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.PeltaVioAdapter
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import recycler.BaseRecyclerAdapter

class FocusChangeListener(
    @JvmField val adapter: BaseRecyclerAdapter<*>,
    @JvmField val preview: WidgetPreview?,
    @JvmField val position: Int,
    @JvmField val focusAction: Int
) : View.OnFocusChangeListener {
    companion object {
        private const val FOCUS_FRAME_CHANGE = 0
        private const val EPG_FOCUS_CHANGE = 1
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when(focusAction){
            FOCUS_FRAME_CHANGE -> {
                (adapter as FocusWidgetAdapter).also{
                    // Selection mirrors focus before the adapter is told, and a null preview
                    // throws here because of the non-null assertion.
                    v.isSelected = hasFocus
                    it.onFocusChanged(preview!!, position, v, hasFocus)
                }

            }
            EPG_FOCUS_CHANGE -> {
                (adapter as BaseEpgAdapter).also{
                    val epgPreview = preview as EpgBasePreview
                    // Only gaining focus on a view other than the adapter's focusedView counts as
                    // a new focus; losing focus, or regaining it on the focusedView itself, resets
                    // the background to unselected.
                    if(hasFocus && v != it.focusedView)
                        it.onPreviewFocused(v, epgPreview, position)
                    else
                        it.applyBackgroundState(BackgroundSelectedState.UnselectedState)
                }
            }
            else -> {
                (adapter as PeltaVioAdapter).also {
                    // Any other action value needs a PeltaVioAdapter and a
                    // SportEventBasePreview.
                    if (hasFocus) it.onItemSelected(
                        v,
                        preview as SportEventBasePreview
                    ) else it.onItemFocusChanged(v, preview as SportEventBasePreview, position)
                }
            }
        }
    }
}
