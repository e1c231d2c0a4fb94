/*
 * One Function1 that serves CastAndCrewViewModel in three roles, picked by mode. Mode 0 sorts
 * content groups and maps them to previews. Mode 1 handles a load error. Any other mode builds
 * grid rows from previews and writes them into gridState. Each cast on p1 requires the caller to
 * pass the matching type: a List<ContentGroup>, a Throwable or a List<WidgetPreview>. Mode 0
 * returns the result of mapToPreviews, and the other modes return Unit.
 */
package cast.crew

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.ContentGroupEmptyPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.ui.crew.CastAndCrewViewModel
import app.thunk.ThunkInvoker
import sorting.ResolutionComparator
import kotlinx.coroutines.flow.update

internal class CastCrewMapper(
    private val viewModel : CastAndCrewViewModel,
    private val mode: Int,
    ) : Function1<Any?, Any?> {

    override public operator fun invoke(p1: Any?): Any? {
        val viewModel = this.viewModel
        return when (mode) {
            0 -> {
                val list = p1 as List<ContentGroup>
                // The groups are ordered by ResolutionComparator(5) before mapping, and a source
                // string built from the viewModel's crewId is passed along with them.
                viewModel.previewMapper.mapToPreviews(
                    list.sortedWith(ResolutionComparator(5)),
                    "related/crewId = ${viewModel.crewId}",
                    ContentGroup.Type.UNDEFINED
                )
            }

            1 -> {
                val error = p1 as Throwable
                // The ThunkInvoker action is handed to executeAction before handleError is called
                // with the error.
                viewModel.executeAction(ThunkInvoker(viewModel, 18))
                viewModel.handleError(error)
                Unit
            }

            else -> {
                val previews = p1 as List<WidgetPreview>
                val rows = ArrayList<GridBaseRowPreview<*>>()
                // With previews present, exactly one filmography row is built. With none, only the
                // default empty row is added, so rows always holds one entry.
                if (previews.isNotEmpty()) {
                    val resourceProvider = viewModel.resourceProvider
                    val items = previews.toMutableList()
                    // A trailing empty placeholder is appended while the row holds fewer than 10 items
                    if (items.size < 10) {
                        // For example, 3 previews become 4 items with the placeholder last, while
                        // 12 previews stay at 12.
                        items.add(items.size, ContentGroupEmptyPreview)
                    }
                    val rowItems = arrayListOf<WidgetPreview>(
                        ContentGroupVodRowPreview(
                            resourceProvider.getString(R.string.filmography),
                            items.toList(),
                            resourceProvider.getString(R.string.filmography)
                        )
                    )
                    rows.add(
                        GridBaseRowPreview.ContentGroupRowPreview(
                            rowItems,
                            ContentGroupVodRowPreview::class.simpleName ?: "",
                            "RelatedRow",
                            true
                        )
                    )
                }
                if (previews.isEmpty()) {
                    rows.add(GridBaseRowPreview.EmptyGridRowPreview.DefaultEmptyRowPreview())
                }
                // update swaps in a copy that keeps every other field. State is EMPTY exactly when
                // no previews arrived, and FILLED otherwise.
                viewModel.gridState.update {
                    it.copy(
                        rows = rows,
                        state = if (previews.isEmpty()) GridState.State.EMPTY else GridState.State.FILLED
                    )
                }
                Unit
            }
        }
    }
}
