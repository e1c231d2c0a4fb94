/*
 * Routes one untyped value to a view model handler chosen by the kind fixed at construction,
 * casting the value to the type that handler expects. Error handlers run in coroutines on the view
 * model's scope. A season change syncs the grid state, refreshes the season row on the IO
 * dispatcher and then requests that season's episodes.
 */
package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.grid.focus.syncGridState

// One callback type for several view model handlers, selected by kind:
// 0 - error while fetching more episodes, 1 - season selected, else - error while loading a season's episodes
class VodPlayerContentCallback(
    private val model: VodPlayerContentViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any value that is not a Throwable throws ClassCastException here, before
                // anything is launched.
                val throwable = value as Throwable
                model.viewModelScope.launch {
                    model.onFetchMoreEpisodesError(throwable)
                }
            }
            1 -> {
                val season = value as Int
                // Selecting the season that is already selected does nothing.
                if (model.selectedSeason != season) {
                    syncGridState(model.gridStateHolder, model.gridState.value)
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.refreshSeasonListRow(season)
                    }
                    model.getEpisodesBySeason(season)
                }
            }
            else -> {
                val throwable = value as Throwable
                model.viewModelScope.launch {
                    model.onEpisodesBySeasonError(throwable)
                }
            }
        }
    }
}
