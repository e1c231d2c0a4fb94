package app.tv.details

// Piece: Imports of the unconstructed branches (types 0, 1, 4, 7, 8 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import rows.ChannelRow
 import channels.ChannelRowState
 import channels.ChannelRowsHolder
 import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
 import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
*/
// Piece: Imports of the unconstructed branches (types 0, 1, 4, 7, 8 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.Asset
 import com.ixdezo.config.firebase.model.vast.VastConfig
 import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
 import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel
 import app.contentgroup.ContentGroupButtonsData
 import app.contentgroup.GroupContentAdapterData
 import counters.CounterUtils
*/
// Piece: Imports of the unconstructed branches (types 0, 1, 4, 7, 8 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.playback.ErrorCallback
 import androidx.compose.foundation.interaction.Interaction as InteractionEnd
 import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSink
 import androidx.compose.foundation.interaction.Interaction as InteractionStop
 import io.reactivex.rxkotlin.subscribeBy
*/
// Piece: Imports of the unconstructed branches (types 0, 1, 4, 7, 8 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.helpers.requestPlayableInfo
 import schedulers.AppSchedulers as SchedulerPool
 import vast.VastTriggerHandler
*/
// Piece: Branches (types 0, 1), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val data = owner as AssetDetailsViewModel
                val details = argument as SelsaLix
                val episodeList = value as List<com.lordeLio.dto.assets.TvEpisode>
                // An empty page leaves the episode list as it is.
                if (!episodeList.isEmpty()) {
                    val addEpisodesToSeason = data.addEpisodesToSeason(
                        data.selectedSeason,
                        episodeList
                    )
                    data.showEpisodes(
                        details.episodeNumber,
                        addEpisodesToSeason,
                        details.seasonNumber == data.selectedSeason
                    )
                }
            }

            1 -> {
                val holder = owner as ChannelRowsHolder
                val keys = argument as List<*>
                val assetMap = value as Map<*, *>
                val state = holder.state as ChannelRowState
                // A single requested key with no results clears that row's badge to zero.
                if (assetMap.isEmpty() && keys.size == 1) {
                    val row = state.rows[keys[0]] as ChannelRow?
                    if (row != null) {
                        CounterUtils.setCount(row.badge, 0)
                    }
                }
                for (entry in assetMap.entries) {
                    // The first preview of each list decides what happens to the row; an empty
                    // list is treated like a null preview.
                    val expanded = if (!(entry.value as Collection<*>).isEmpty()) {
                        (entry.value as List<*>).firstOrNull() as WidgetPreviewExpanded?
                    } else null
                    if (expanded is ChannelBasePreview.ChannelPreview) {
                        val row = state.rows[entry.key] as ChannelRow?
                        if (row != null) {
                            CounterUtils.setCount(row.badge, (entry.value as List<*>).size)
                        }
                    } else if (expanded == null) {
                        val row = state.rows[entry.key] as ChannelRow?
                        if (row != null) {
                            CounterUtils.setCount(row.badge, (entry.value as List<*>).size)
                        }
                    } else {
                        // Rows whose first preview is neither a channel preview nor absent are
                        // dropped from the state.
                        state.rows.remove(entry.key)
                    }
                }
                // Only this branch returns the map; every other branch returns Unit.
                return assetMap
            }
*/
// Piece: Branch (type 4), constructed by no line of the tree; waits in src/pending/java.
/*
            4 -> {
                (owner as InteractionSink).tryEmit(argument as InteractionEnd)
            }
*/
// Piece: Branches (types 7, 8), constructed by no line of the tree; waits in src/pending/java.
/*
            7 -> {
                (owner as InteractionSink).tryEmit(argument as InteractionStop)
            }

            8 -> {
                val model = owner as ShowMoreAssetsViewModel
                val contentGroupAdapterData = argument as GroupContentAdapterData
                // Throws if no buttons data arrives; pending values are stored before the filter
                // is applied.
                val contentGroupButtonsData = (value as ContentGroupButtonsData?)!!
                model.pendingFilter = contentGroupAdapterData
                model.pendingFilterResult = contentGroupButtonsData
                // Copies the model's filter flag to the repository before applyFilter reads it.
                model.contentGroupRepository.filterEnabled = model.filterEnabled
                model.applyFilter(contentGroupAdapterData, contentGroupButtonsData)
            }
*/
// Piece: Branch (else), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> {
                val handler = owner as VastTriggerHandler
                val vastConfig = argument as VastConfig
                val id = vastConfig.trigger.id
                requestPlayableInfo(
                    handler.playableRepository,
                    Asset.AssetType.LIVE_CHANNEL,
                    id,
                    null,
                    null,
                    false
                ).subscribeOn(SchedulerPool.background)
                    .subscribeBy(onError = ErrorCallback(8))
            }
*/
