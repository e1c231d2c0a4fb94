package app.dispatch

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import androidx.lifecycle.savedStateHandlesVM
 import androidx.lifecycle.viewModelScope
 import androidx.lifecycle.SavedStateHandle
 import app.database.adapter.AssetDaoImpl
 import base.BaseActivity
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.channel2.StateConverter
 import app.channel2.StateSource
 import app.chooser.ViewStateHolder
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.dispatch4.DragState
 import app.navigation.ActivityActions
 import app.nodes.NodeUtils
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.tasks.ViewModelTask
 import app.tvplatform.TvPlatformConfig
 import debounce.debounce
 import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView
 import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
 import com.selletix.presentation.tv.core.xml.transferred.util.manufacture.TvPlatform
 import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
 import com.selletix.presentation.tv.playback.ui.live.LogFileExporter
 import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel
 import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel
 import com.selletix.storage.tv.asset.core.db.AssetDatabase_Impl
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel
 import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
 import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
 import com.ixdezo.tv.ui.profile.ProfileSettingsViewModel
 import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
 import com.brimetec.data.content.local.ContentAreaDB_Impl
 import com.brimetec.data.login.LoginSourceRepository
 import com.brimetec.data.search.local.SearchTvHistoryDB_Impl
 import menu.preview.MenuPreviewAdapter
 import menu.preview.MenuPreviewDiffCallback
 import profile.dialog.WebSiteProfileDialog
*/
    // Piece: the exporter constructor (kind 15), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * The exporter argument is ignored; this always builds a kind-15 action that hands the
     * activity to ActivityActions.handle.
     */
    constructor(exporter: LogFileExporter, activity: BaseActivity) : this(activity, 15)
*/
            // Piece: kind 0, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> NodeUtils.onClick(target as ContentAreaClickHandler)
*/
            // Piece: kinds 2-5, constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> (target as androidx.lifecycle.g_2).n = null
            3 -> return (target as androidx.lifecycle.ViewModelStoreOwner).savedStateHandlesVM
            4 -> {
                val service = target as StateSource
                return StateConverter.unwrap(service.current()) as DragState
            }
            5 -> (target as VodPlaybackVideoViewModel).lastPlaybackPosition = 0L
*/
            // Piece: kinds 7-16, constructed by no line of the tree; waits in src/pending/java.
/*
            7 -> {
                val viewModel = target as AutoPlayNextMovieViewModel
                // Schedules a kind-17 ViewModelTask to run after a 100 ms delay; the result of
                // that scheduling call is returned to the caller.
                return debounce(100L, viewModel.viewModelScope.coroutineContext, ViewModelTask(viewModel, 17))
            }

            8 -> {
                val line = target as SavedStateHandle
                // Reads the saved "asset_more_info" entry; when it is absent, the empty VOD model
                // is returned instead of null.
                val info = line.get<Any>("asset_more_info") as AssetMoreInfoModel?
                return info ?: AssetMoreInfoModel.VodMoreInfoModel.EMPTY
            }

            // Returns the target itself; a null target passes through as null.
            9 -> return target as List<*>?

            10 -> {
                val database = target as ContentAreaDB_Impl
                return com.brimetec.data.content.local.ContentAreaDao_Impl(database)
            }

            11 -> {
                val repository = target as LoginSourceRepository
                return com.brimetec.data.local.StbSessionFetcher(repository.contentResolver, repository.wfSessionFactory)
            }

            12 -> {
                val database = target as SearchTvHistoryDB_Impl
                return com.brimetec.data.search.local.SearchHistoryDao_Impl(database)
            }

            13 -> {
                val fragment = target as LiveControlGlueFragment
                return fragment.featureToggleManager.isEnabled()
            }

            14 -> (target as WebSiteProfileDialog).requireActivity().onBackPressedDispatcher.onBackPressed()
            15 -> ActivityActions.handle(target as BaseActivity)
            16 -> (target as () -> Any?).invoke()
*/
            // Piece: kind 18, constructed by no line of the tree; waits in src/pending/java.
/*
            18 -> {
                val presenter = target as SportEventDetailsViewModel
                val mapper = presenter.mapper
                // Reads the current state value once, so the model reflects the details at call
                // time and does not track later changes.
                val details = presenter.eventDetailsStateFlow.state.value
                    .sportEventDetailsWrapper
                    .sportEventDetails
                return mapper.toMoreInfoModel(details)
            }
*/
            // Piece: kinds 20-23, constructed by no line of the tree; waits in src/pending/java.
/*
            20 -> {
                val dialog = target as SideMenuDialog
                val config = dialog.sideMenuItemAdapterFactory.itemConfig
                val adapter = MenuPreviewAdapter(MenuPreviewDiffCallback(), config, "MenuTag", false)
                adapter.presenter = dialog
                return adapter
            }

            21 -> {
                val fragment = target as ProfileSettingsFragment
                return androidx.leanback.widget.ArrayObjectAdapter(fragment.itemsPresenter.value)
            }

            22 -> {
                val holder = target as ProfileSettingsViewModel
                // The 2000 ms delay is passed through to scheduleAuthCheck; nothing else runs here.
                holder.scheduleAuthCheck(2000L)
            }

            23 -> {
                val database = target as AssetDatabase_Impl
                return AssetDaoImpl(database)
            }
*/
            // Piece: kinds 26-28 and the focus-lock branch (any other kind), constructed by no line of the tree; waits in src/pending/java.
/*
            26 -> {
                val holder = target as BaseSettingChooserViewModel
                holder.viewState.setValue(ViewStateHolder.DEFAULT)
            }

            27 -> {
                val platform = target as TvPlatformConfig
                val provider = platform.buildConfigProvider
                // Platforms are tried in order and the first non-null match wins. The first check
                // passes no context, and null means no listed platform matched.
                return TvPlatform.Type.INEXT.detect(null, provider)
                    ?: TvPlatform.Type.CHINA_BOX_LOW.detect(platform.context, provider)
                    ?: TvPlatform.Type.CHINA_BOX_HIGH.detect(platform.context, provider)
            }

            28 -> {
                val builder = target as androidx.compose.foundation.lazy.LazyListState
                return builder.h().n
            }

            else -> {
                val shouldLockFocus = (target as VerticalFocusedRecycledView).shouldLockFocus
                // A missing lock predicate counts as "do not lock focus".
                return shouldLockFocus?.invoke() ?: false
            }
*/
