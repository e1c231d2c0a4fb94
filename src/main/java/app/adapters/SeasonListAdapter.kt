/*
 * Adapts season previews in a row whose view-type widget is the season row passed in. Its
 * listeners are public properties, assigned after construction. Binding an item only wires input:
 * each bound item view gets a new multi-key listener for this adapter, then the base click
 * binding. Clicks go to the click listener and focus changes to the focus listener. release clears
 * all three listeners.
 */
package app.adapters

import android.view.View
import app.click.ItemDiffCallback
import app.preview2.ViewTypeWidget
import app.tv.listeners.MultiKeyListener
import app.tv.support.AppHelpers
import app.widget.adapter.FocusWidgetAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import app.grid.fragments.PreviewEventListener
import viewholder.BaseViewHolder
import solretix.PreviewViewHolder
import rows.SearchRow

class SeasonListAdapter(
    diffCallback: ItemDiffCallback<WidgetPreview>,
    private val seasonWidget: SearchRow
): FocusWidgetAdapter(
    config = diffCallback,
    focusWidgetType = seasonWidget,
    tag = "SeasonListAdapterTag",
    false,
) {
    
    var itemClickListener: PreviewEventListener? = null
    var focusListener: PreviewEventListener? = null
    var extraListener: PreviewEventListener? = null
    
    override fun getViewTypeWidget(): ViewTypeWidget {
        return seasonWidget
    }

    override fun release() {
        itemClickListener = null
        focusListener = null
        extraListener = null
    }

    override fun bindItem(position: Int, preview: WidgetPreview?, holder: PreviewViewHolder) {
        bindClickListener(holder as BaseViewHolder, preview, position)
    }

    override fun onItemClicked(preview: WidgetPreview?) {
        val item = preview as SeasonGridPreview
        itemClickListener?.let { listener ->
            AppHelpers.showWidgetPreview(listener, item)
        }
    }

    override fun bindClickListener(holder: BaseViewHolder, preview: WidgetPreview?, position: Int) {
        // Installed before the base binding and replaced on every bind, so a recycled view carries
        // a listener created for its current bind.
        holder.itemView.setOnKeyListener(MultiKeyListener(this, 3))
        super.bindClickListener(holder, preview, position)
    }

    override fun onFocusChanged(preview: WidgetPreview, absoluteAdapterPosition: Int, itemView: View?, focused: Boolean) {
        // The bare cast is a precondition and smart-casts preview below: focus events for any
        // other preview type throw.
        preview as SeasonGridPreview
        if (focused) {
            focusListener?.onPreviewFocusChanged(preview, absoluteAdapterPosition, null, null)
        } else {
            focusListener?.onPreviewItemSelected(preview)
        }
    }
}
