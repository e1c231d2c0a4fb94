/*
 * Loads one row of live channels for the player panel and publishes it, along with the focused
 * channel's details, through state the base view model holds. loadChannels picks one of three
 * fixed group ids from the auth state and the kids flag. Authorized users get a channel-list
 * request with a NEVER cache policy, and other users get a channel-group load. The result is
 * mapped to a titled row or an empty-row placeholder, which then sets gridState and isFreeTv.
 * Focusing a channel starts an EPG description load and pushes the item info only when that load
 * completes. Each subscription is added to disposables, and loading runs on every resume and
 * refresh.
 */
package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import com.ixdezo.android.data.cache.policy.CachePolicy
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import loader.AsyncLoaderConfig
import app.row.IntCache
import image.listener.PreviewItemMapper
import auth.AuthInMemoryStorage
import app.asset2.AssetPreviewMapper
import playercontent.FullSize as HeaderLarge
import playercontent.NearFullSize as HeaderMedium
import playercontent.PlayerAnimationSize as HeaderSize
import playercontent.HalfSize as HeaderSmall
import playercontent.PlayerContentHeaderMapper
import app.vast.model.PlaybackEventHolder
import resources.ResourceProvider
import app.content.flow.ContentAreaFlowFactory
import app.content.flow.EpgLoader
import io.reactivex.disposables.Disposable
import app.image2.Placeholder
import app.image2.UserRoleChecker
import com.ixdezo.android.data.cache.policy.CachePolicy as CachePolicyConfig
import app.content.request.ContentGroupChannelList
import app.state5.BaseViewModel.Companion.applyIoMainCompletable
import app.state5.BaseViewModel.Companion.applyIoMainObservable
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

class LivePlayerContentViewModel @Inject constructor(
    intCache: IntCache,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    previewItemMapper: PreviewItemMapper,
    private val asyncLoaderConfig: AsyncLoaderConfig,
    private val assetPreviewMapper: AssetPreviewMapper,
    private val resourcesProvider: ResourceProvider,
    private val epgLoader: EpgLoader,
    val lastPlayOriginHolder: PlaybackEventHolder,
    playerContentHeaderMapper: PlayerContentHeaderMapper
) : PlayerContentViewModel(
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaFlowFactory = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController,
    intCache = intCache,
    previewItemMapper = previewItemMapper,
    playerContentHeaderMapper = playerContentHeaderMapper
) {

    /**
     * Holds the latest description load for a focused channel and is replaced on each focus
     * change. The same subscription is also added to disposables.
     */
    private var pendingDisposable: Disposable? = null

    /**
     * The fragment reads this flag to choose the play origin. It is true only after a successful
     * load of the free-channels group, and a failed load leaves it unchanged.
     */
    var isFreeTv = false

    /**
     * The base view model uses this weight for each header size: small gets 0.65, medium gets 0.87
     * and large gets 1.0. Because the when has no else, these three branches must cover every
     * HeaderSize.
     */
    override fun weightFor(size: HeaderSize): Float = when (size) {
        HeaderSmall -> 0.65f
        HeaderMedium -> 0.87f
        HeaderLarge -> 1.0f
    }

    override fun onItemSelected(item: WidgetPreview) {
        when (item) {
            is ChannelBasePreview.ChannelPreview -> {
                // Errors in the EPG load are swallowed, so the info panel keeps its previous item
                // when a description fails. Previews that are not channels leave the panel
                // unchanged.
                w3_2.d(pendingDisposable)
                pendingDisposable =
                    epgLoader.prepareDescription(item)
                        .applyIoMainCompletable()
                        .subscribeBy(onError = {}, onComplete = { prepareDescription(item) })
                        .also { disposables.add(it) }
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Shows the focused channel in the info panel, with the program description its EPG load
     * prepared.
     */
    private fun prepareDescription(item: ChannelBasePreview.ChannelPreview) {
        mutableGridItemInfo.value = PreviewItemMapper.toItem(item)
    }

    /**
     * Authorization takes precedence over the kids flag, so an authorized kids user still gets the
     * authorized group.
     */
    fun loadChannels() {
        // The channel group depends on whether the user is authorized and on the user type
        var groupId: String =
            if (authInMemoryStorage.isAuth()) {
                "5754c320ff94042b8022a392"
            } else if (userTypeProvider.isKidsUser) {
                "6374f62a13341db54b924ab1"
            } else {
                "64df9146e4b01e55618ec24a"
            }

        // Both branches must produce a ChannelGroup for the shared map below. The authorized list
        // response is wrapped by toContentGroup under the same groupId.
        val request = if (authInMemoryStorage.isAuth()) {
            asyncLoaderConfig.loader.load(
                ContentGroupChannelList(groupId, 6),
                CachePolicyConfig(CachePolicy.Type.NEVER)
            ).map { channels -> toContentGroup(groupId, channels) }
        } else {
            asyncLoaderConfig.loadChannelGroup(
                groupId = groupId,
                requestUniqueIds = false,
                withChildren = false
            )
        }

        // Errors go to showError and leave gridState and isFreeTv unchanged.
        disposables.add(
            request
                .map { contentGroup -> toChannelRow(groupId, contentGroup) }
                .applyIoMainObservable()
                .subscribeBy(
                    onError = ::showError,
                    onSuccess = { row -> onChannelRowLoaded(groupId, row) }
                )
        )
    }

    private fun toContentGroup(groupId: String, channels: List<com.lordeLio.dto.assets.LiveChannel>): loader.ChannelGroup =
        loader.ChannelGroup(groupId, channels)

    /**
     * The group's channels as one grid row, titled after the group: the kids' recommended
     * channels, the favourite channels or the free channels.
     */
    private fun toChannelRow(groupId: String, group: loader.ChannelGroup): GridBaseRowPreview<*> {
        // An empty group skips the title lookup and the mapping. It returns the default empty-row
        // preview, which onChannelRowLoaded turns into GridState EMPTY.
        if (group.channels.isEmpty()) return GridBaseRowPreview.EmptyGridRowPreview.DefaultEmptyRowPreview()
        // The title is chosen by group id. For example, the id that loadChannels picks for
        // authorized users gets the favourite-channels title. Any id other than the two listed,
        // including the third id used for other users, falls through to the free-channels title.
        val titleRes = when (groupId) {
            "6374f62a13341db54b924ab1" -> R.string.player_grid_view_recommended_kids_channel
            "5754c320ff94042b8022a392" -> R.string.player_grid_view_favorite_channels
            else -> R.string.player_grid_view_free_channels
        }
        // Mapped previews that are not Parcelable are dropped, so the row can hold fewer items
        // than the group had channels. If every preview is dropped, the row is still FILLED rather
        // than empty.
        val previews = assetPreviewMapper.mapVodsToPreviews(group.channels, groupId, ContentGroup.Type.OTHER)
            .filterIsInstance<android.os.Parcelable>()
        val widgets = arrayListOf<WidgetPreview>(
            ContentGroupChannelRowPreview(resourcesProvider.getString(titleRes), previews, groupId)
        )
        // The outer row wraps exactly one widget, the titled channel row, and uses the class's
        // simple name as its type label.
        return GridBaseRowPreview.ContentGroupRowPreview(
            widgets,
            ContentGroupChannelRowPreview::class.simpleName ?: "",
            "FavoritesRow",
            true
        )
    }

    // The row replaces the grid; the free channels' group marks the panel as free TV.
    private fun onChannelRowLoaded(groupId: String, row: GridBaseRowPreview<*>) {
        isFreeTv = groupId == "64df9146e4b01e55618ec24a"
        // gridState always holds exactly this one row. The state is EMPTY only for the placeholder
        // that toChannelRow builds.
        val state = if (row is GridBaseRowPreview.EmptyGridRowPreview) GridState.State.EMPTY else GridState.State.FILLED
        gridState.value = GridState(listOf(row), state)
    }

    /**
     * Every resume starts a new load, so returning to the screen fetches the group again.
     */
    override fun onResume(owner: LifecycleOwner) {
        loadChannels()
    }

    // The channel previews' mapper and the string resources, as the channel grid loader reads them.
    val channelPreviewMapper: AssetPreviewMapper get() = assetPreviewMapper
    val resourceProvider: ResourceProvider get() = resourcesProvider
}
