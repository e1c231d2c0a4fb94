/*
 * Turns a channel list into one of three results, chosen by mode, for the live player's channel
 * grid. Mode 0 passes a non-empty list through, or, when the list is empty, stores a fallback
 * group id and asks the view model to load channels. Mode 1 maps channels to previews, and any
 * other mode builds grid rows and pushes them into the grid state. Mode 0 may write channelIdRef
 * and the other modes read it, so a shared ref should pass through mode 0 first.
 */
package garmenix

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import kotlinx.coroutines.flow.update
import io.reactivex.Single
import kotlin.jvm.internal.Ref

class LiveChannelGridLoader(
    val viewModel: LivePlayerContentViewModel,
    val channelIdRef: Ref.ObjectRef<String>,
    val mode: Int
) : (List<*>) -> Any {

    /**
     * Defaults to mode 0, the step that may pick the fallback group.
     */
    constructor(channelIdRef: Ref.ObjectRef<String>, viewModel: LivePlayerContentViewModel) :
        this(viewModel, channelIdRef, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>): Any {
        return when (mode) {
            // An empty input returns loadChannels' result; a non-empty input is wrapped in a
            // Single of the same list.
            0 -> if (list.isEmpty()) {
                // No channels: fall back to a default content group and load its channels
                val fallbackChannelId = if (viewModel.userTypeProvider.isKidsUser) "6374f62a13341db54b924ab1" else "64df9146e4b01e55618ec24a"
                // Written before loading, so later modes pick the row title and the free TV flag
                // from this id.
                channelIdRef.element = fallbackChannelId

                viewModel.loadChannels()
            } else {
                // Channels are already known: emit them as they are
                Single.just(list)
            }
            // Every element must be a LiveChannel; the current group id is passed to each preview.
            1 -> (list as List<LiveChannel>).map { channel ->
                viewModel.channelPreviewMapper.mapLiveChannelPreview(channel, channelIdRef.element)
            }
            else -> {
                val rows = ArrayList<GridBaseRowPreview<*>>()
                // An empty list gives a single placeholder row and the EMPTY state.
                if (list.isEmpty()) {
                    rows.add(GridBaseRowPreview.EmptyGridRowPreview.DefaultEmptyRowPreview())
                } else {
                    val groupId = channelIdRef.element
                    // The row title depends on which content group the channels come from
                    val titleRes = when (groupId) {
                        "6374f62a13341db54b924ab1" -> R.string.player_grid_view_recommended_kids_channel
                        "5754c320ff94042b8022a392" -> R.string.player_grid_view_favorite_channels
                        else -> R.string.player_grid_view_free_channels
                    }
                    // Set on every non-empty pass, so any other group sets it back to false.
                    viewModel.isFreeTv = groupId == "64df9146e4b01e55618ec24a"
                    val channels = list.toMutableList()
                    // Only Parcelable elements reach the row; other elements are dropped without
                    // error.
                    val widgets = arrayListOf<WidgetPreview>(
                        ContentGroupChannelRowPreview(
                            viewModel.resourceProvider.getString(titleRes),
                            channels.filterIsInstance<android.os.Parcelable>(),
                            groupId
                        )
                    )
                    rows.add(
                        GridBaseRowPreview.ContentGroupRowPreview(
                            widgets,
                            ContentGroupChannelRowPreview::class.simpleName ?: "",
                            "FavoritesRow",
                            true
                        )
                    )
                }
                // The new rows replace the old ones; the state follows whether the input is empty,
                // not the row count.
                viewModel.gridState.update { current ->
                    current.copy(
                        rows = rows,
                        state = if (list.isEmpty()) GridState.State.EMPTY else GridState.State.FILLED
                    )
                }
                Unit
            }
        }
    }
}
