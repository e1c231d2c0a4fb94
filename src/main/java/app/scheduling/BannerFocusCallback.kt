/*
 * Replays two stored values and an int either to media3 listeners or to adapter focus listeners.
 * As a ListenerSet event, invoke sends each listener it is given a position discontinuity for kind
 * 1, or a media item transition for any other kind. onPreviewFocusChanged forwards focus gains to
 * the banner adapter for kind 3, or to the asset info adapter for any other kind. Kind decides how
 * first and second are cast, so they must match it or a ClassCastException follows.
 */
package app.scheduling

import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import android.view.View
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import androidx.media3.common.util.ListenerSet.Event as ListenerEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player.Listener as PlayerListener
import androidx.media3.common.Player.PositionInfo
import app.adapters.AssetInfoAdapter as AssetInfoWidget
import app.adapters.AreaBannerItemsAdapter as BannerWidget

class BannerFocusCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : ListenerEvent<Any> {

    /**
     * Position pairs always get kind 1, the only kind that invoke treats as a discontinuity.
     */
    constructor(first: PositionInfo, second: PositionInfo, index: Int) : this(first, second, index, 1)

    fun onPreviewFocusChanged(preview: WidgetPreview, view: View?, focused: Boolean) {
        when (kind) {
            3 -> {
                val widget = first as BannerWidget
                val banner = second as TvAreaBannerPreview
                preview as TvAreaBannerPreview
                // The stored second value and index are reported, not the preview argument, whose
                // cast only checks its type; losing focus reports nothing.
                if (focused) {
                    widget.focusListener?.onPreviewFocusChanged(banner, index, null, null)
                }
            }
            else -> {
                val widget = first as AssetInfoWidget
                val item = second as AssetInfoItemPreview
                preview as AssetInfoItemPreview
                if (focused) {
                    widget.focusListener?.onPreviewFocusChanged(item, index, null, null)
                }
            }
        }
    }


    override fun invoke(p0: Any) {
        when (kind) {
            1 -> {
                val oldPosition = first as PositionInfo
                val newPosition = second as PositionInfo
                val listener = p0 as PlayerListener
                // The single-argument overload fires first, then the one with both positions;
                // index is the reason for both.
                listener.onPositionDiscontinuity(index)
                listener.onPositionDiscontinuity(oldPosition, newPosition, index)
            }

            else -> {
                val eventTime = first as EventTime
                val mediaItem = second as MediaItem
                (p0 as AnalyticsListener).onMediaItemTransition(eventTime, mediaItem, index)
            }
        }
    }
}
