/*
 * Focusable adapter for a cast-and-crew row that translates between adapter positions and list
 * indices through positionMapper. The item count is the mapper's forward image of the list size.
 * Binding and view-type lookup map each position backward to a list index, so the two directions
 * must agree. Both bind entry points go through bindHolder, which binds the view type and then the
 * click listener. A focus gain reports the item with a frame from callbackFactory; a focus loss
 * reports it as selected.
 */
package app.adapters

import android.view.View
import recycler.PreviewHolderBase
import app.click.ItemDiffCallback
import focus.FocusFrameContract
import viewholder3.ContentGroupFactory
import app.grid.fragments.AbstractGridFragment
import app.grid.fragments.PreviewEventListener
import solretix.PreviewViewHolder
import app.media.mapping.ValueMapper
import solretix.PreviewViewHolder as UnbindableViewHolder
import app.tv.support.AppHelpers
import app.widget.adapter.FocusWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import rows.GenreRow

class CastAndCrewAdapter(
    genreRow: GenreRow,
    focus: AbstractGridFragment<*>,
    click: AbstractGridFragment<*>,
    var callbackFactory: FocusFrameContract
) : FocusWidgetAdapter(ItemDiffCallback(11), genreRow, "CastAndCrewAdapterTag", false) {

    var focusListener: PreviewEventListener? = focus
    var clickListener: WidgetPreviewBinder? = click
    /**
     * Must map every position below getItemCount back to a valid index of currentList, or the list
     * lookup throws.
     */
    var positionMapper: ValueMapper = ContentGroupFactory(2)

    override fun release() {
        focusListener = null
        clickListener = null
    }

    override fun bindPreview(p: PreviewViewHolder, i: Int) =
        bindHolder(p as UnbindableViewHolder, i)

    override fun onItemClicked(item: WidgetPreview?) {
        // A null item throws here.
        clickListener?.let { AppHelpers.showWidgetPreview(it, item!!) }
    }

    override fun onFocusChanged(itemWidget: WidgetPreview, i: Int, view: View?, hasFocused: Boolean) {
        if (hasFocused) focusListener?.run { onPreviewFocusChanged(itemWidget, i, view, callbackFactory.focusFrame()) }
        else focusListener?.run { onPreviewItemSelected(itemWidget) }
    }

    fun bindHolder(holder: UnbindableViewHolder, i: Int) {

        val preview = currentList[positionMapper.mapBackward(i)] as WidgetPreview
        focusWidgetType.onBind(i, preview, holder)
        bindClickListener(holder, preview, i)
    }

    override fun getItemCount() = positionMapper.mapForward(currentList.size)

    override fun getItemViewType(i: Int): Int {

        val preview = currentList[positionMapper.mapBackward(i)] as WidgetPreview
        return focusWidgetType.getViewType(preview, i)
    }

    override fun onBindViewHolder(holder: PreviewHolderBase, i: Int) =
        bindHolder(holder as UnbindableViewHolder, i)
}
