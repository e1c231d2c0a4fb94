package actions

import app.adapters.SeasonListAdapter
import app.binding.SeasonsRowBinding
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview

/**
 * Fills the details' season row once its recycler is set up: the row's seasons go to its adapter and the list shows the
 * selected season; a row without a season gets an empty list.
 */
class SeasonSelectionAction(
    private val binding: SeasonsRowBinding,
    private val adapter: SeasonListAdapter,
    private val season: SeasonRowPreview?,
) : () -> Unit {
    override fun invoke() {
        adapter.submitList(season?.seasonList.orEmpty())
        if (season != null && season.selectedSeason > 0) binding.seasonList.scrollToPosition(season.selectedSeason)
    }
}
