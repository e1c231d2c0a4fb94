/*
 * Shows previews with ids in a focus-framed row that can wrap around and sends their clicks and
 * focus changes to grid fragments. Item lookups for binding, ids and view types take the position
 * modulo the current list size. Binds without payloads run a full onBind. Binds with payloads pass
 * them to focusWidgetType.bind, such as the progress payload from WidgetPreviewDiffCallback, which
 * this adapter uses as its diff callback. Clicks go through itemListener, and focus changes go
 * through clickListener together with the current focus frame.
 */
package app.adapters

import android.view.View
import app.grid.fragments.AbstractGridFragment
import app.tv.support.AppHelpers
import app.widget.adapter.FocusFrameWidgetAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import solretix.PreviewViewHolder as ContentViewHolder
import focus.PreviewFocusListener
import focus.FocusFrameContract
import solretix.PreviewViewHolder
import recycler.PreviewHolderBase
import app.widget.preview.WidgetPreviewBinder as PreviewClickListener
import rows.SeriesRow

class ContentGroupAdapter(
    contentGroupItemWidget: SeriesRow,
    itemListener: AbstractGridFragment<*>?,
    clickListener: AbstractGridFragment<*>?,
    focusFrameContract: FocusFrameContract,
    val circular: Boolean,
    val maxSize: Int,
    tag: String?
) : FocusFrameWidgetAdapter(
    focusFrameContract, contentGroupItemWidget, WidgetPreviewDiffCallback(), tag
) {

    /**
     * Holds the constructor's itemListener fragment; onItemClicked uses it to open the clicked
     * preview.
     */
    var itemListener: PreviewClickListener? = itemListener
    /**
     * Holds the constructor's clickListener fragment; despite its name, it only receives focus
     * changes.
     */
    var clickListener: PreviewFocusListener? = clickListener

    override fun release() {
        clickListener = null
        itemListener = null
    }

    /**
     * Stable ids are used only in circular mode, where getItemId supplies them.
     */
    override fun useStableIds() = circular

    /**
     * Sends the base adapter's bindPreview hook to bindHolder, the full bind without payloads.
     */
    override fun bindPreview(holder: PreviewViewHolder, position: Int) =
        bindHolder(holder as ContentViewHolder, position)

    override fun onBindViewHolder(
        holder: PreviewHolderBase, position: Int, payloads: MutableList<Any>
    ) = bindHolderWithPayloads(holder as ContentViewHolder, position, payloads)

    override fun onItemClicked(preview: WidgetPreview?) {
        itemListener?.let { AppHelpers.showWidgetPreview(it, preview as WidgetPreviewWithId) }
    }

    override fun onFocusChanged(
        preview: WidgetPreview,
        position: Int,
        widget: View?,
        hasFocus: Boolean
    ) {
        // Unlike the other menu adapters, gaining focus passes the focused view and
        // focusFrameContract.focusFrame() along with the raw position.
        if (hasFocus) clickListener?.onPreviewFocusChanged(
            preview as WidgetPreviewWithId,
            position,
            widget,
            focusFrameContract.focusFrame()
        )
        else clickListener?.onPreviewItemSelected(preview as WidgetPreviewWithId)
    }

    fun bindHolder(holder: ContentViewHolder, position: Int) {
        val normalizedPosition = position % differ.currentList.size
        val preview = differ.currentList[normalizedPosition] as WidgetPreviewWithId
        focusWidgetType.onBind(position, preview, holder)
        bindClickListener(holder, preview, position)
    }

    fun bindHolderWithPayloads(
        holder: ContentViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        val normalizedPosition = position % differ.currentList.size
        val preview = differ.currentList[normalizedPosition] as WidgetPreviewWithId
        // An empty payload list means a full rebind. Otherwise only the changes carried in the
        // payloads are applied.
        if (payloads.isEmpty()) {
            focusWidgetType.onBind(position, preview, holder)
        } else {
            focusWidgetType.bind(position, preview, payloads, holder)
        }
        // The click listener is bound again on both paths, so a partial update keeps it.
        bindClickListener(holder, preview, position)
    }

    // A circular list that is long enough reports a huge count so it can be scrolled endlessly.
    override fun getItemCount(): Int {
        val size = differ.currentList.size
        // With circular true and maxSize 10, a list of 10 items reports Integer.MAX_VALUE and a
        // list of 9 reports 9. A non-circular list always reports its real size.
        return if (circular && size >= maxSize) {
            // The list can only be empty here when maxSize is 0 or less. In that case the count
            // stays 0, so no position is bound against an empty list.
            if (differ.currentList.isEmpty()) 0
            else Integer.MAX_VALUE
        } else {
            differ.currentList.size
        }
    }

    override fun getItemId(position: Int): Long {
        val normalizedPosition = position % differ.currentList.size
        // The id is the hash of the preview's id. Positions that wrap to the same item, such as 2
        // and 7 in a 5-item list, get the same id.
        return (differ.currentList[normalizedPosition] as WidgetPreviewWithId).id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val normalizedPosition = position % differ.currentList.size
        return focusWidgetType.getViewType(differ.currentList[normalizedPosition] as WidgetPreview, position)
    }
}
