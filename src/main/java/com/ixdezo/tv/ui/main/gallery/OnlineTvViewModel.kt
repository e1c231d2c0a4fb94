/*
 * Provides the view model behind the online TV grid, built on GridViewModel with every dependency
 * handed straight through. On top of the parent it adds a shared flow of ChannelRowUpdate values
 * and the isValidationIdle flag, both used by ChangePositionHandler: the handler reads and sets
 * the flag around each paging check and emits row updates into contentFlow. Views collect them
 * through the read-only contentFlowView. At start-up the content groups interactor gets a channels
 * repository built on the grid's loader, and mapContentToRows turns a map of loaded channels into
 * one row per group that holds channel previews.
 */
package com.ixdezo.tv.ui.main.gallery

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle

import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupOnlineTvRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase

import analytics2.AnalyticsLogger
import app.auth2.AuthRepository
import asset.AssetRepository
import auth.AuthInMemoryStorage
import parental.ParentalControlVisibility as ParentalControlManager
import app.row.IntCache
import app.channel3.ChannelRowUpdate
import interactor.GroupChannelsRepository
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.content.flow.EpgLoader
import interactor.GetContentGroupsInteractor
import app.device3.DeviceEnvironment
import app.access.FreeAccessRepository
import gridmedia.GridChannelStreamManager
import ui.trailer.TrailerStateHolder
import gridloader.GridDataLoader
import loader.LoaderStateHolder
import app.preview4.PreviewMapper
import image.listener.PreviewItemMapper
import app.state.StateHolder
import resources.ResourceProvider
import tracing.AppFlowTracerHolder as RowPosition
import livechannel.LiveChannelRepository
import notifications.NotificationsRepository
import profile.ProfileRepository
import content.banner.LiveChannelsSource
import trailerlocation.TrailerLastLocationHolder
import app.image2.Placeholder
import app.image2.UserRoleChecker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Each constructor argument is forwarded unchanged and in the same order to GridViewModel.
 * authInMemoryStorage and authStorage share the AuthInMemoryStorage type but are passed as
 * separate arguments.
 */
public class OnlineTvViewModel(
    savedStateHandle: SavedStateHandle,
    subscriptionManager: LiveChannelsSource,
    resourcesProvider: ResourceProvider,
    ordersRepository: SubscriptionOrderRepository,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    promotedSubscriptionInteractor: OrderPromoSubscriptionInteractor,
    promoBannerManager: PromoBannerManager,
    gridSetup: GridDataLoader,
    homeBackgroundHelper: HomeBackgroundHelper,
    promozoneManager: PromozoneManager,
    loginRepository: AuthRepository,
    featureToggleManager: FreeAccessRepository,
    rowCache: IntCache,
    analyticsManager: AnalyticsLogger,
    contentGroupSearchHandler: GetContentGroupsInteractor,
    authStorage: AuthInMemoryStorage,
    historyPreviewMapper: PreviewItemMapper,
    detailsRepository: EpgLoader,
    login: AssetRepository,
    gridAssetTrailerManager: TrailerStateHolder,
    getChannelStreamUseCase: GetChannelStreamUseCase,
    gridChannelStreamManager: GridChannelStreamManager,
    gridLoaderManager: GridLoaderManager,
    homeLoaderManager: LoaderStateHolder,
    assetPurchasedHolder: StateHolder,
    trailerLastLocationHolder: TrailerLastLocationHolder,
    trailerLastLocationActionManager: TrailerLastLocationActionManager,
    authNavigationHolder: AuthNavigationHolder,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    streamConfig: ProfileRepository,
    rowPosition: RowPosition,
    screenStateHolder: LiveChannelRepository,
    pinnedMenuListener: PinnedMenuListener,
    deviceEnvironment: DeviceEnvironment,
    getSecurityModeUseCase: GetSecurityModeUseCase,
    previewMapper: PreviewMapper,
    contentSource: NotificationsRepository,
    buffer: ParentalControlManager,
) : GridViewModel(
    savedStateHandle,
    subscriptionManager,
    resourcesProvider,
    ordersRepository,
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
    promotedSubscriptionInteractor,
    promoBannerManager,
    gridSetup,
    homeBackgroundHelper,
    promozoneManager,
    loginRepository,
    featureToggleManager,
    rowCache,
    analyticsManager,
    contentGroupSearchHandler,
    authStorage,
    historyPreviewMapper,
    detailsRepository,
    login,
    gridAssetTrailerManager,
    getChannelStreamUseCase,
    gridChannelStreamManager,
    gridLoaderManager,
    homeLoaderManager,
    assetPurchasedHolder,
    trailerLastLocationHolder,
    trailerLastLocationActionManager,
    authNavigationHolder,
    autoPlayTrailerPreferences,
    streamConfig,
    rowPosition,
    screenStateHolder,
    pinnedMenuListener,
    deviceEnvironment,
    getSecurityModeUseCase,
    previewMapper,
    contentSource,
    buffer,
) {

    // Built with no replay and no extra buffer, so emit suspends until current collectors have
    // taken the update. An update emitted while nothing collects is lost.
    public val contentFlow = MutableSharedFlow<ChannelRowUpdate>()
    // Collectors get this view so they cannot emit into the flow themselves.
    public val contentFlowView = contentFlow.asSharedFlow()

    // Runs only after the GridViewModel constructor has finished, so the repository set here
    // replaces any the parent assigned. The paging that ChangePositionHandler starts goes through
    // this repository's pagingCache and loadChannels.
    init {
        // The rows page further through the grid's loader.
        getContentGroupsInteractor.channelsRepository = GroupChannelsRepository(gridDataLoader)
    }

    // Cleared while a row position check (and the paging it may start) is in progress
    public var isValidationIdle: Boolean = true

    // Builds one online TV row per content group that holds channel previews
    override fun mapContentToRows(channelsMap: Map<ContentGroup, List<WidgetPreview>>, isFirstChannelLoad: Boolean): List<GridBaseRowPreview<*>> = with(channelsMap) {
        // Rows follow the iteration order of channelsMap. A group that yields no row leaves no
        // gap, so row indexes need not match entry indexes.
        val rows = mutableListOf<GridBaseRowPreview<*>>()
        entries.forEach { (topic, channels) ->
            val channelPreviews = channels.firstOrNull()
            // Only the first element decides whether the whole list is treated as channel
            // previews. An empty list gives null here and its group is skipped.
            if (channelPreviews is ChannelBasePreview) {
                // filterIsInstance drops every element that is not a ChannelPreview. So a list
                // that starts with some other ChannelBasePreview can still come out empty.
                val validList = channels.filterIsInstance<ChannelBasePreview.ChannelPreview>().also { validList ->
                    validList.onEach {
                        // The type is set on the preview objects themselves, not on copies, just
                        // as ChangePositionHandler tags its paged results. Items therefore look
                        // alike whichever path delivered them.
                        it.previewType = ChannelPreviewViewType.ONLINE_TV
                    }
                }
                // Example: a group with three ChannelPreview items gives one row holding those
                // three, while a group with none gives no row at all.
                if (validList.isNotEmpty()) {
                    // Each row wraps exactly one ContentGroupOnlineTvRowPreview, and its previews
                    // are copied into a new ArrayList typed as Parcelable. The class's simple
                    // name, or an empty string if it has none, is passed with the group uuid and
                    // true.
                    rows.add(
                        GridBaseRowPreview.ContentGroupRowPreview(
                            listOf(
                                ContentGroupOnlineTvRowPreview(
                                    topic.name,
                                    ArrayList<Parcelable>(validList),
                                    topic.uuid
                                )
                            ),
                            ContentGroupOnlineTvRowPreview::class.simpleName ?: "",
                            topic.uuid,
                            true
                        )
                    )
                }
            }
        }
        // This labelled return leaves the with block, whose value is the function's result. An
        // empty map gives an empty list.
        return@with rows
    }
}
