/*
 * Builds a rows screen with two headerless rows whose item adapters are empty. It assigns the rows
 * adapter and a preview creator each time loadRows runs.
 */
package presentation.hilt

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import app.gallery.ImageCardPresenter
import app.playback.flags.ActiveFlag
import app.preview.FilterRowPreviewCreator
import javax.inject.Inject
import viewholder.ItemViewHolderFactory

class ContentRowsFragment: HiltRowsFragment(), ActiveFlag {

    @Inject
    internal lateinit var platformManufacture: ItemViewHolderFactory

    /**
     * Shared across loadRows calls; whether it is empty decides whether rows are built.
     */
    protected val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    private val rowsPresenter = ImageCardPresenter()

    override fun isActive(): Boolean = true

    override fun loadRows() {
        rowsLoaded = true
        // Rows are added only while the adapter is empty, so repeated loadRows calls keep exactly
        // two rows.
        if (rowsAdapter.unmodifiableList<Any?>().isEmpty()) {
            // Fails fast when the dependency has not been set
            platformManufacture
            // Both row adapters are filled from this same empty list through setItems with no diff
            // callback.
            val list: List<Any?> = listOf()
            val list1 = ArrayObjectAdapter(rowsPresenter).apply {
                setItems(list, null)
            }
            val list2 = ArrayObjectAdapter(rowsPresenter).apply {
                setItems(list, null)
            }
            rowsAdapter.add(ListRow(null, list1))
            rowsAdapter.add(ListRow(null, list2))
        }
        adapter = rowsAdapter
        previewCreator = FilterRowPreviewCreator(11)
    }
}
