/*
 * Builds named analytics events, each with an id, an optional main key/value and a list of
 * parameters, from app actions such as popups, screen views, playback starts, banners, catfish
 * actions and tier promotion, and sends every one to the tracker returned by the service provider.
 * The provider, properties manager and payment listener interfaces are delegated straight to the
 * constructor arguments. Two holders are shared with the rest of the app: the stored play origin
 * is read and then cleared by each live-play log, and the remote start-over click state is read by
 * the live, catchup and start-over logs. Missing values often become the literal text "null".
 */
package analytics2

import ads.AdControllerBase
import app.navigation.action.CatfishAction as w3_2
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.TierPromotionState
import com.selletix.presentation.tv.core.xml.transferred.analytics.usecase.TierPromotionViewLogState
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import com.ixdezo.android.domain.model.content.ContentArea
import app.analytics2.AnalyticsManager
import app.navigation.action.Close as CloseAction
import app.navigation.action.Details as DetailsAction
import app.navigation.action.Open as OpenAction
import app.navigation.action.Show as ShowAction
import app.vast.model.AnalyticsEvent
import app.vast.model.PlaybackEventHolder
import app.vast.model.AnalyticsEvent as VastPairData
import navigation.NavigationEventDataHolder
import remote.RemotePlaybackControlButtonTypeClickHolder
import app.input.events.SettingsBlockAnalyticsModel
import payment.callback.PaymentResultListener
import yu.ContentAreaScrollType

class AnalyticsLogger internal constructor(
    private val analyticsServiceLoggerProvider: AnalyticsServiceProvider,
    override val analyticsPropertiesManager: AnalyticsPropertiesManager,
    private val navigationEventDataHolder: NavigationEventDataHolder,
    private val remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
    internal val succeedPurchaseAnalyticsManager: PaymentResultListener,
    internal val lastPlayOriginHolder: PlaybackEventHolder,
    private val shouldLogTierPromotionViewUseCase: TierPromotionViewLogState
) : AnalyticsServiceProvider by analyticsServiceLoggerProvider, AnalyticsPropertiesManager by analyticsPropertiesManager, PaymentResultListener by succeedPurchaseAnalyticsManager,
    AnalyticsManager {

    /**
     * All logging methods end here; getResult() is called again on every event rather than kept,
     * so the provider decides which tracker receives each one.
     */
    fun sendEvent(event: AdControllerBase) {
        analyticsServiceLoggerProvider.getResult().track(event)
    }

    /**
     * Interface entry point that only forwards to sendEvent.
     */
    override fun logEvent(event: AdControllerBase) {
        sendEvent(event)
    }

    /**
     * The asset id is the main value and the location is always fixed as "autoplay".
     */
    override fun logVodAutoplayNextMovie(assetId: String) {
        sendEvent(VastPairData("vod_autoplay_next_movie", "asset_id" to assetId, listOf("type_location" to "autoplay")))
    }

    override fun logPopupView(analyticDialogModel: AnalyticDialogModel) {
        // The EMPTY model acts as a "no popup" marker: it is compared by equality, and nothing is
        // sent for it.
        if (analyticDialogModel != AnalyticDialogModel.EMPTY) {
            val eventValue = analyticDialogModel.analyticDialogType.analyticName

            // When the dialog has no area of its own, the holder's default area is used as the
            // page location.
            val areaId = analyticDialogModel.areaId ?: navigationEventDataHolder.getDefaultAreaId()
            val params = buildList {
                add("current_page_location" to areaId)
                // A missing dialog name or extra parameter is sent as the text "null", while a
                // missing additional log info is left out of the list entirely.
                add("popup_name" to (analyticDialogModel.dialogName ?: "null"))
                add("additional_info" to (analyticDialogModel.additionalParam ?: "null"))
                analyticDialogModel.additionalLogInfo?.let { add("additional_log_info" to it) }
            }

            sendEvent(event = VastPairData(id = "view_popup", eventValueKey = "popup_type" to eventValue, params = params))
        }
    }

    /**
     * Same fields as the popup view event except that additional_log_info is never added, and a
     * null button name stays null instead of becoming "null".
     */
    override fun logPopupOpen(analyticDialogModel: AnalyticDialogModel, buttonName: String?) {
        if (analyticDialogModel != AnalyticDialogModel.EMPTY) {
            val eventValue = analyticDialogModel.analyticDialogType.analyticName

            val areaId = analyticDialogModel.areaId ?: navigationEventDataHolder.getDefaultAreaId()
            val params = listOf(
                "current_page_location" to areaId,
                "popup_name" to (analyticDialogModel.dialogName ?: "null"),
                "additional_info" to (analyticDialogModel.additionalParam ?: "null"),
                "button_name" to buttonName,
            )

            sendEvent(AnalyticsEvent(id = "popup_open", eventValueKey = "popup_type" to eventValue, params = params))
        }
    }

    /**
     * Reports a screen with the current page as its main value and the location type, name and
     * target page as parameters.
     */
    fun logScreenView(model: ScreenNavigationEventModel) {
        sendEvent(
            VastPairData(
                id = "screen_view_custom",
                eventValueKey = "current_page_location" to model.currentPageLocation,
                params = listOf(
                    "type_location" to model.typeLocation,
                    "name_location" to model.nameLocation,
                    "go_to_page_id" to model.goToPageId,
                )
            )
        )
    }

    fun logLivePlay(assetId: String, playEventOrigin: PlayEventOrigin? = null) {
        // An origin passed by the caller wins over the stored one, which is filled elsewhere
        // before playback starts.
        val originatedFrom = playEventOrigin ?: lastPlayOriginHolder.origin

        // Maps the origin to its location label: content groups report their own id, every other
        // case has a fixed label (for example Player.EPG gives "grid"), and no origin at all gives
        // "null".
        val typeLocation: String = when (originatedFrom) {
            is PlayEventOrigin.Outside.ContentGroup -> originatedFrom.contentGroupId
            PlayEventOrigin.Outside.Menu -> "menu"
            PlayEventOrigin.Outside.Navigator -> "navigator"
            PlayEventOrigin.Outside.Search -> "search"
            PlayEventOrigin.Outside.MyVideo -> "ca_my_video"
            PlayEventOrigin.Player.CgMyVideo -> "cg_my_video"
            PlayEventOrigin.Outside.BigScreenBanner -> "big_screen_banner"
            PlayEventOrigin.Player.AutoPlay -> "autoplay"
            PlayEventOrigin.Player.ChannelNavigation -> "player_next_channel"
            PlayEventOrigin.Player.EPG -> "grid"
            PlayEventOrigin.Outside.SecurityMode -> "main_page_cg_player"
            PlayEventOrigin.Outside.PromozoneVariantB -> "main_page_placement_player"
            PlayEventOrigin.Outside.PromozoneSecurityModeHome -> "main_page_cg_player_home"
            PlayEventOrigin.Outside.PromozoneVariantBHome -> "main_page_placement_player_home"
            PlayEventOrigin.Player.FreeTv -> "cg_free_tv"
            PlayEventOrigin.Outside.GrandmaRegime -> "grandma_regime"
            PlayEventOrigin.Player.ControlNumber -> "player_number"
            null -> "null"
        }

        // The special-button flag is only read here, not reset, so it stays as the holder last set
        // it.
        val startOverUsed = remotePlaybackControlButtonTypeClickHolder.isClicked()

        sendEvent(
            AnalyticsEvent(
                id = "Live_play",
                eventValueKey = "asset_id" to assetId,
                params = listOf("type_location" to typeLocation, "start_via_special_button" to startOverUsed.toString())
            )
        )
        // The stored origin only applies to a single play event.
        lastPlayOriginHolder.origin = null
    }

    /** The user picked another audio track in the player. */
    fun sendAudioTrackChangedEvent() {
        // Sent with only an id, so no track details are carried.
        sendEvent(AnalyticsEvent(id = "audio_track_change"))
    }

    /**
     * The list is turned into text with Kotlin's list format, so ["a", "b"] is sent as "[a, b]".
     */
    fun logFilterSelect(filters: List<String>) {
        sendEvent(
            AnalyticsEvent(
                id = "filter_select",
                eventValueKey = "filterElementIds" to filters.toString(),
            )
        )
    }

    /**
     * The block name is the main value; selected, marker and changed values go into the parameters
     * as given.
     */
    fun logSettingsBlockSelect(settingsBlockAnalyticsModel: SettingsBlockAnalyticsModel) {
        sendEvent(
            VastPairData(
                id = "Setting_block_select",
                eventValueKey = "name_block" to settingsBlockAnalyticsModel.blockName,
                params = listOf(
                    "selected_value" to settingsBlockAnalyticsModel.selectedValue,
                    "marker_change" to settingsBlockAnalyticsModel.markerChange,
                    "changed_value" to settingsBlockAnalyticsModel.changedValue
                )
            )
        )
    }

    /**
     * Same start-over flag as live play, but no location type is added.
     */
    fun logCatchupPlay(assetId: String) {
        val startOverUsed = remotePlaybackControlButtonTypeClickHolder.isClicked()
        sendEvent(
            AnalyticsEvent(
                id = "Catchup_play",
                eventValueKey = "asset_id" to assetId,
                params = listOf("start_via_special_button" to startOverUsed.toString())
            )
        )
    }

    /**
     * Carries the same start-over flag as catchup play.
     */
    fun logStartOverUse(assetId: String) {
        val startOverUsed = remotePlaybackControlButtonTypeClickHolder.isClicked()
        sendEvent(
            VastPairData(
                id = "StartOver_use",
                eventValueKey = "asset_id" to assetId,
                params = listOf("start_via_special_button" to startOverUsed.toString())
            )
        )
    }

    /**
     * With no content area, both the page location and the area id are sent as "null"; the scroll
     * type is sent as its toString() text.
     */
    fun logPromozoneScroll(model: ContentArea?, assetId: String, scrollType: ContentAreaScrollType) {
        sendEvent(
            AnalyticsEvent(
                id = "promozone_scroll",
                eventValueKey = "promozone_item" to assetId,
                params = listOf(
                    "current_page_location" to (model?.label ?: "null"),
                    "content_area_id" to (model?.uuid ?: "null"),
                    "scroll_type" to scrollType.toString()
                )
            )
        )
    }

    /**
     * The boolean status is sent as "yes" or "no".
     */
    fun logAgeVerification(currentPageLocation: String, status: Boolean) {
        val statusString = if (status) "yes" else "no"
        sendEvent(
            AnalyticsEvent(
                id = "age_verification",
                params = listOf("current_page_location" to currentPageLocation, "state" to statusString)
            )
        )
    }

    /**
     * Each of the four known action types gets its own event id; any other type throws
     * NoWhenBranchMatchedException, so nothing is sent for it.
     */
    fun logCatfishEvent(catfishAction: w3_2) {
        val eventType = when (catfishAction) {
            is ShowAction -> "catfish_show"
            is OpenAction -> "catfish_open"
            is DetailsAction -> "catfish_details"
            is CloseAction -> "catfish_close"
            else -> throw NoWhenBranchMatchedException()
        }
        // The page location and package id come from the action's q() and r().
        sendEvent(
            AnalyticsEvent(
                id = eventType,
                params = listOf(
                    "current_page_location" to catfishAction.q(),
                    "package_id" to catfishAction.r()
                )
            )
        )
    }

    /**
     * The content id is the main value, while pageId is sent as banner_id and nameLocation as
     * banner_name; null ids and names are passed on as null.
     */
    fun logBannerView(
        contentId: String,
        pageId: String?,
        typeLocation: String,
        nameLocation: String?
    ) {
        sendEvent(
            VastPairData(
                id = "view_banner_ads",
                eventValueKey = "current_page_location_url" to contentId,
                params = listOf(
                    "banner_id" to pageId,
                    "type_location" to typeLocation,
                    "banner_name" to nameLocation,
                )
            )
        )
    }

    /**
     * The order id is reported under the package_id key.
     */
    fun logBannerConnectPackage(orderId: String, currentPageLocation: String?) {
        sendEvent(
            AnalyticsEvent(
                id = "banner_connect_package",
                params = listOf(
                    "package_id" to orderId,
                    "current_page_location" to currentPageLocation,
                )
            )
        )
    }

    /**
     * Same parameters as the connect event, only the event id differs.
     */
    fun logBannerClose(orderId: String, currentPageLocation: String?) {
        sendEvent(
            AnalyticsEvent(
                id = "banner_close",
                params = listOf(
                    "package_id" to orderId,
                    "current_page_location" to currentPageLocation,
                )
            )
        )
    }

    /**
     * Sends the view only when the use case approves this state, so repeated calls may send
     * nothing.
     */
    fun logTierPromotionView(tierState: TierPromotionState) {
        if (shouldLogTierPromotionViewUseCase(state = tierState)) {
            sendEvent(
                VastPairData(
                    id = "view_tier_promotion",
                    params = listOf("state" to tierState.name)
                )
            )
        }
    }

    /**
     * Unlike the promotion view, this event is sent every time, with no check.
     */
    fun logTierUpgradeOpen(tierState: TierPromotionState) {
        sendEvent(
            VastPairData(
                id = "tier_upgrade_open",
                params = listOf("state" to tierState.name)
            )
        )

    }
}
