package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content

import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import app.row.IntCache
import com.selletix.presentation.tv.core.api.recycler.utils.extentions.collectLastN
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.content.flow.ContentAreaFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.grid.info.GridInfo
import app.grid.info.LoadingPlaceholder
import playercontent.FullSize
import playercontent.HalfSize
import playercontent.NearFullSize
import playercontent.PlayerAnimationSize
import playercontent.PlayerContentHeaderMapper
import image.listener.PreviewItemMapper
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel
import contentstate.ContentHidden
import contentstate.ContentPanelState

open class PlayerContentViewModel(
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    internal val intCache: IntCache,
    private val previewItemMapper: PreviewItemMapper,
    private val playerContentHeaderMapper: PlayerContentHeaderMapper
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    /**
     * Starts empty in INITIAL state until content is loaded.
     */
    val gridState = MutableStateFlow(GridState(emptyList(), GridState.State.INITIAL))
    val collectedGridState = gridState
        .collectLastN(viewModelScope)

    val headerTitle = MutableStateFlow("")
    val mutableGridItemInfo = MutableStateFlow<GridInfo>(LoadingPlaceholder)
    val gridItemInfo = mutableGridItemInfo.asStateFlow()

    /**
     * Starts at FullSize, which maps to a weight of 1.
     */
    val playerAnimationSize = MutableStateFlow<PlayerAnimationSize>(FullSize)
    val playerAnimationSizeLiveData = playerAnimationSize.asStateFlow()

    /**
     * The panel the bottom grid shows: the grid content, the seasons or the episodes. The fragment
     * emits a new state when the player binds its view and lays the panel out on each value.
     */
    val mutableScreenState = MutableStateFlow<PlayerGridScreenState>(GridContentState)
    val screenState = mutableScreenState.asStateFlow()

    /**
     * How much of the panel shows; the playback screen moves it with the controls through the
     * fragment's changeState.
     */
    val contentState = MutableStateFlow<ContentPanelState>(ContentHidden)

    /**
     * Called with each item the grid focuses; it forwards to onItemSelected, which subclasses
     * override.
     */
    val onItemFocused = MutableStateFlow<(WidgetPreview) -> Unit>(::onItemSelected)

    /**
     * Maps each size to a layout weight, e.g. HalfSize gives 0.50 of the available space. The when
     * needs no else only while these three sizes are all the cases.
     */
    open fun weightFor(size: PlayerAnimationSize): Float {
        return when (size) {
            HalfSize -> 0.50f
            NearFullSize -> 0.87f
            FullSize -> 1f
        }
    }

    /**
     * The grid item of what plays now, which the grid shows activated.
     */
    val activeItemProvider = selection.ActiveItemProvider()

    /**
     * Where the panel's top guideline ends for each panel, as a fraction of the screen: the grid
     * content sits under the shrunk player (half), the seasons and episodes panels under the
     * near-full player.
     */
    open fun getEndMarginRatio(state: PlayerGridScreenState): Float = when (state) {
        GridContentState -> weightFor(HalfSize)
        SeasonsPanelState -> weightFor(NearFullSize)
        EpisodesPanelState -> weightFor(NearFullSize)
    }

    /**
     * Does nothing here; subclasses override it to react to selection.
     */
    open fun onItemSelected(item: WidgetPreview) {

    }
}
