/*
 * Handles home-screen deep links by driving the menu and the home content navigation. Movie and
 * sport-event actions open a grid asset-detail screen. Live-channel and content-area actions
 * switch the menu area, and a LIVE content area also starts the default live channel. test returns
 * true after any branch, including the empty branch for other actions. navigateToAssetDetails
 * wraps the detail call so that a thrown error is logged rather than passed up.
 */
package app.deeplink2

import app.deeplink.handler.FilterPredicate
import app.deeplink.model.DeepLinkActionWithParams
import app.logging.Logger2
import app.tv.support.AppHelpers
import live.playback.LivePlaybackData
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.brimetec.domain.model.content.AreaId

class HomeDeepLinkHandler(
    val menu: MenuNavigationController,
    val contentNavigation: HomeContentNavigation
) : FilterPredicate {

    override fun test(deepLinkAction: DeepLinkActionWithParams): Boolean {
        // The menu's event handler supplies isKidsUser, which picks the kids live area over the
        // general one.
        val predicate = menu.eventHandler

        when (val action = deepLinkAction.action) {
            is DeepLinkAction.MovieAndTVShowAction -> {
                // Movie's jsonName is lowercased, while SportEvent's is passed as is.
                // FragmentFactory.createAssetDetailsFragment compares type case-sensitively with
                // "SPORT_EVENT".
                navigateToAssetDetails(action.movieId, AssetType.Movie.jsonName.lowercase())
            }
            is DeepLinkAction.SportEventAction -> {
                navigateToAssetDetails(action.movieId, AssetType.SportEvent.jsonName)
            }
            is DeepLinkAction.LiveCAAction -> {
                val areaId = if (predicate.isKidsUser) "live_kids" else "LIVE_CHANNELS"
                menu.navigateToArea(areaId)
            }
            is DeepLinkAction.ContentAreaAction -> {
                // The id is parsed into an AreaId only to read its section. A LIVE section goes to
                // live_kids or LIVE_CHANNELS and then plays LivePlaybackData.DEFAULT; any other
                // section navigates by the original string.
                val areaId = AreaId(action.contentAreaId, false)
                if (areaId.section == AreaId.Section.LIVE) {
                    val liveAreaId = if (predicate.isKidsUser) "live_kids" else "LIVE_CHANNELS"
                    menu.navigateToArea(liveAreaId)
                    contentNavigation.playLiveChannel(LivePlaybackData.DEFAULT, null, null)
                } else {
                    menu.navigateToArea(action.contentAreaId)
                }
            }
            else -> {}
        }
        return true
    }

    fun navigateToAssetDetails(assetId: String, type: String) {
        // Any Throwable, errors included, is caught and logged at debug level, so the caller never
        // sees the failure.
        try {
            contentNavigation.showGridAssetDetail(
                GridAssetDetailNavigationData(
                    AssetId(assetId),
                    type,
                    null,
                    contentGroupId = "FROM_DEEP_LINK",
                    navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                )
            )
        } catch (th: Throwable) {
            Logger2.debug("initBannerButtonState(), message - $th")
        }
    }
}
