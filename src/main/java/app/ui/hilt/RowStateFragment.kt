/*
 * A Leanback rows fragment that remembers which row, and which item inside that row, is selected,
 * and restores that selection when its view is created again. saveSelection reads the selected
 * row's ListRowPresenter view holder. It then writes both positions into the saved-state bundle,
 * or keeps them in the two fields when onStop passes no bundle. onViewCreated prefers bundle
 * values over the fields and restores only when both are set. Each view creation also starts the
 * promozone and shows the home background through the injected helpers.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter.ViewHolder as d1_2
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRowPresenter.ViewHolder as h1_2
import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import javax.inject.Inject

class RowStateFragment : HiltLeanbackFragment() {
    /**
     * The value -1 means no known selection, and onViewCreated skips restoring while either field
     * is -1.
     */
    private var selectedItemPosition = -1
    private var selectedRowIndex = -1

    @Inject
    lateinit var promozoneManager: PromozoneManager

    @Inject
    lateinit var homeBackgroundHelper: HomeBackgroundHelper

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        saveSelection(bundle)
    }

    override fun onStop() {
        super.onStop()
        // onStop has no bundle, so the selection goes into the fields, where a later onViewCreated
        // on this same instance picks it up.
        saveSelection(null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (bundle != null) {
            // A bundle lacking a key resets that field to -1, which discards any value kept from
            // onStop.
            selectedItemPosition = if (bundle.containsKey("item_pos")) bundle.getInt("item_pos") else -1
            selectedRowIndex = if (bundle.containsKey("row_pos")) bundle.getInt("row_pos") else -1
        }
        if (selectedRowIndex != -1 && selectedItemPosition != -1) {
            // Passing false selects the row without smooth scrolling, and the task then selects
            // the item inside the row once its view holder is available.
            setSelectedPosition(selectedRowIndex, false, ListRowPresenter.SelectItemViewHolderTask(selectedItemPosition))
            verticalGridView.requestFocus()
        }
        promozoneManager.startPromozone()
        homeBackgroundHelper.setVisible(true)
    }

    // Stores the selected item of the selected row into the bundle, or into the fields when there is none
    private fun saveSelection(bundle: Bundle?) {
        val adapterPosition = this.selectedPosition
        val view: RecyclerView? = this.verticalGridView
        var listRowHolder: h1_2? = null
        val rowViewHolder: RowPresenter.ViewHolder?
        val itemHolder = view?.findViewHolderForAdapterPosition(adapterPosition) as d1_2?
        if (itemHolder != null) {
            rowViewHolder = (itemHolder.presenter as RowPresenter).getRowViewHolder(itemHolder.viewHolder)
        } else {
            rowViewHolder = null
        }
        // Only a ListRowPresenter holder has an inner grid with a selected item, so other row
        // types leave the bundle and the fields unchanged.
        if (rowViewHolder is h1_2) {
            listRowHolder = rowViewHolder
        }
        if (listRowHolder != null) {
            val position = listRowHolder.gridView.getSelectedPosition()
            if (bundle != null) {
                bundle.putInt("item_pos", position)
                bundle.putInt("row_pos", this.selectedPosition)
                // This return leaves the fields untouched when saving into a bundle, so the two
                // targets never both get written.
                return
            }
            this.selectedItemPosition = position
            this.selectedRowIndex = this.selectedPosition
        }
    }
}
