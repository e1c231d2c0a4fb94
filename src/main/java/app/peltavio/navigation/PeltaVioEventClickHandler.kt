/*
 * Opens the grid asset detail screen when a preview in the events fragment is chosen. It first
 * resolves which event id the preview stands for, then sends it through the fragment's home
 * navigator as a sport event with the match-center location and the preview's content group.
 */
package app.peltavio.navigation

import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation

import app.preview.callback.PreviewResultListener
import app.content2.ContentItem

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * Holds the fragment, which gives both the adapter's selection and the navigator.
 */
internal class PeltaVioEventClickHandler(private val fragment: PeltaVioEventsFragment) : PreviewResultListener {
    override fun onResult(preview: ContentItem) {
        (fragment as PeltaVioEventsFragment).run {
            // Regular event previews hold two items. Selected index 0 picks the first and any
            // other index the second, with a fallback id if the second is absent. Every other
            // preview type uses its own id.
            val eventId = if (preview is SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview) {
                if (adapter.selectedIndex == 0) {
                    preview.firstItem.id
                } else {
                    preview.secondItem?.id ?: ""
                }
            } else preview.id

            (homeNavigator as HomeContentNavigation).showGridAssetDetail(
                GridAssetDetailNavigationData(
                    id = AssetId(eventId),
                    type = AssetType.SportEvent.jsonName,
                    contentGroupId = preview.contentGroupId,
                    navigationTypeLocation = NavigationTypeLocation.MATCH_CENTER
                )
            )
        }
    }
}
