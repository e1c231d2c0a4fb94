/*
 * Reacts to search-screen items and resolves focus moves for a `SearchFragment`. Item handling
 * branches on the item's class and, for search results, on the result type's ordinal. It writes
 * the chosen query and result into the fragment's view model, then navigates through the
 * fragment's navigator or posts live-playback events to `navigationEvents`. `SearchResultCallback`
 * handles `OpenLivePlayback` and `RestoreLivePlayback`. Focus handling maps a direction and the
 * current view to the next view from the fragment's binding, or to null.
 */
package app.ui.hilt

import android.view.View
import androidx.leanback.widget.n_2
import androidx.leanback.widget.p_2
import androidx.leanback.widget.Presenter
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.CrewResponse
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.crew.CastAndCrewNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.ui.search.SearchFragment
import com.ixdezo.tv.ui.search.model.SearchResult
import com.ixdezo.tv.ui.view.SearchOrbView
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import app.vast.model.AnalyticsEvent
import app.contentgroup.ContentGroupExpand
import app.image2.ImageUrlProvider
import app.image2.plainToast
import app.playback3.OpenLivePlayback
import app.live.RestoreLivePlayback
import app.state.SearchQuery
import app.search.result.SearchResult as SearchResult2

/**
 * The listener keeps no state of its own. Everything is read and written through the wrapped
 * fragment and its view model.
 */
class SearchItemListener(val fragment: SearchFragment) : n_2, p_2 {
    override fun g(holder: Presenter.ViewHolder, item: Any?, row: Any?) {
        with(fragment){
            // `viewsReady` acts as a one-shot skip here: while it is true, the next call only
            // clears it and returns, so exactly one item is ignored.
            if (viewsReady) {
                viewsReady = false
                return
            }
            when (item) {
                is CalveVioPreview -> {
                    // TvShow previews are opened as Movie, and other asset types pass their
                    // `jsonName` in lower case. The query and the selected result are stored
                    // before navigating, so the view model already holds the chosen item.
                    val searchQuery = SearchQuery(item.id, item.purchased)
                    with(viewModel) {
                        queryHolder.state = searchQuery
                        selectedResultHolder.result = SearchResult2(
                            item.id,
                            item.title,
                            item.images,
                            item.providerName,
                            0L,
                            item.purchased,
                            item.contentGroupId
                        )
                    }
                    (navigator as HomeContentNavigation).showGridAssetDetail(
                        GridAssetDetailNavigationData(
                            AssetId(item.id),
                            type = item.assetType.let { if(it == AssetType.TvShow) AssetType.Movie else it}.jsonName.lowercase(),
                            contentGroupId = item.contentGroupId,
                            navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                        ),
                        )
                }

                is SearchResult2 -> {
                    // Branches follow the declaration order of SearchResult.Type.
                    // The type's first constant, NONE, has no branch: branch 0 is MOVIES_AND_SERIES.
                    when (item.type.ordinal - 1) {
                        // Stores both query and selected result, then opens the asset detail with
                        // the CONTENT_GROUP location.
                        0 -> {
                            with(viewModel) {
                                queryHolder.state = SearchQuery(item.assetId, item.purchased)
                                selectedResultHolder.result = item
                            }
                            (navigator as HomeContentNavigation).showGridAssetDetail(
                                GridAssetDetailNavigationData(
                                    AssetId(item.assetId),
                                    type = item.assetType.jsonName.lowercase(),
                                    contentGroupId = item.contentGroupId,
                                    navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                                ),
                                )                        }

                        1 -> {
                            // A URL is requested only when the type is `CAST_AND_CREW`. Otherwise,
                            // or when the URL comes back null or empty, the string "EmptyImage" is
                            // used. The request asks for 1920 by 1080.
                            val img = if (item.type != SearchResult.Type.CAST_AND_CREW) {
                                "EmptyImage"
                            } else {
                                item.getImageUrl(
                                    1920,
                                    1080,
                                    ImageUrlProvider.getInstance(),
                                ).orEmpty().ifEmpty { "EmptyImage" }
                            }

                            val castAndCrewResponse = CrewResponse(item.assetId, img)
                            (navigator as HomeContentNavigation).showCastAndCrew(
                                CastAndCrewNavigationData(
                                    item.assetId,
                                    item.title,
                                    castAndCrewResponse,
                                    item.contentGroupId
                                )
                            )
                        }

                        2 -> {
                            with(viewModel) {
                                val assetId = AssetId(item.assetId)
                                // Live playback needs an authenticated user or enabled free
                                // access. When neither holds, a restore event carrying the asset
                                // id is posted instead of an open event. The receiving callback
                                // passes its intent on to the auth-type chooser.
                                if (!authStore.isAuth() && !liveAccess.isFreeAccessEnabled()) {
                                    navigationEvents.setValue(
                                        RestoreLivePlayback(
                                            RestoreIntent.LiveRestoreIntent(com.brimetec.domain.navigation.GroupId(""), assetId, "")
                                        )
                                    )
                                } else {
                                    navigationEvents.setValue(
                                        OpenLivePlayback(
                                            assetId
                                        )
                                    )
                                }
                            }
                        }

                        // Unlike branch 0, only the query is stored, not the selected result, and
                        // the detail opens with the SEARCH location.
                        3 -> {
                            with(viewModel) {
                                queryHolder.state = SearchQuery(item.assetId, item.purchased)
                            }
                            (navigator as HomeContentNavigation).showGridAssetDetail(
                                GridAssetDetailNavigationData(
                                    AssetId(item.assetId),
                                    type = item.assetType.jsonName.lowercase(),
                                    contentGroupId = item.contentGroupId,
                                    navigationTypeLocation = NavigationTypeLocation.SEARCH
                                )
                            )
                        }

                        else -> {
                            // Ordinal 0 maps to -1 and lands here, as does any ordinal above 4.
                            // The user gets a toast naming the type.
                            requireContext().plainToast("Can't do nothing with ${item.type.name}")
                        }
                    }
                }

                is ContentGroupExpand -> {
                    // Only non-"history" groups send the Expand_Content_Group analytics event
                    // first. "history" opens as RECENTLY_WATCHED and any other id as OTHER. The
                    // remaining arguments are the same in both calls.
                    if (item.id != "history") {
                        sourceLogger.sendEvent(AnalyticsEvent("Expand_Content_Group", "content_group_id" to item.id))
                        navigator.showContentGroup(item.id, item.groupName, 4, false, true, ContentGroup.Type.OTHER, false)
                    } else {
                        navigator.showContentGroup(item.id, item.groupName, 4, false, true, ContentGroup.Type.RECENTLY_WATCHED, false)
                    }
                }
            }
        }
    }

    /**
     * Returns the view that should take focus for the given direction. The speech orb keeps focus
     * while `fifthView` is listening.
     */
    override fun o(direction: Int, view: View): View? {
        with(fragment){
            return when {
                view.id == R.id.searchSpeechOrb && binding?.fifthView?.listening == true -> view
                // Up from the results grid goes to `secondView`. Up from `secondView`'s focused
                // child goes to `thirdView`. Any other view keeps focus.
                direction == View.FOCUS_UP -> {
                    if (resultFragment?.verticalGridView?.hasFocus() == true) binding?.secondView
                    else {
                        if (binding?.secondView?.focusedChild?.id == view.id) binding?.thirdView else view
                    }
                }
                // Left from the orb goes to `thirdView`. Left from any other view clears the home
                // content and returns null.
                direction == View.FOCUS_LEFT -> if (view.id == R.id.searchSpeechOrb) binding?.thirdView else {
                    navigator.clearHomeContent()
                    null
                }
                // Right moves only from the edit text, to `fifthView`. Everything else returns
                // null.
                direction == View.FOCUS_RIGHT -> if (view.id == R.id.searchEditText) binding?.fifthView else null
                // Down from the orb or edit text goes to `secondView`, and from `secondView`'s
                // focused child into the results grid. Other views keep focus.
                direction == View.FOCUS_DOWN ->
                    if (view.id == R.id.searchSpeechOrb || view.id == R.id.searchEditText) binding?.secondView
                    else if (view.id == binding?.secondView?.focusedChild?.id) resultFragment?.verticalGridView
                    else view

                else -> null
            }

        }
    }

}
