/*
 * Feeds a row of widget previews to a focus-frame widget adapter and can show the row as an
 * endless carousel. When looping is on and the row holds at least ten items, the reported count
 * becomes Int.MAX_VALUE. Binding, item ids and view types then map each position back to a real
 * item with position modulo list size. Click and focus events are cast to previews with ids and
 * passed to the listeners, and list changes fire onListUpdated. release clears all three
 * callbacks, so later events and list changes reach no one.
 */
package app.adapters

import android.view.View
import app.click.ItemDiffCallback
import app.tv.support.AppHelpers
import app.widget.adapter.FocusFrameWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import app.widgets.SwitchAction
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import app.grid.fragments.PreviewEventListener
import focus.PreviewFocusListener
import focus.FocusFrameContract
import solretix.PreviewViewHolder as InflatedView
import recycler.PreviewHolderBase
import rows.TopRow

class ContentGroupAdapter2(
		contentGroupItemWidget: TopRow,
		itemClickListener: PreviewEventListener?,
		itemFocusListener: PreviewEventListener?,
		focusFrameContract: FocusFrameContract,
		private val looping: Boolean,
		tag: String
) : FocusFrameWidgetAdapter(focusFrameContract, contentGroupItemWidget, ItemDiffCallback(14), tag) {

	/**
	 * The same event listener is kept twice, once in its binder role for clicks and once in its
	 * focus-listener role, and both are vars so release can drop them.
	 */
	private var itemClickListener: WidgetPreviewBinder? = itemClickListener
	private var itemFocusListener: PreviewFocusListener? = itemFocusListener
	private val loopingLimit = 10
	var onListUpdated: SwitchAction? = null

	override fun onCurrentListChanged(
			previousList: List<WidgetPreview>,
			currentList: List<WidgetPreview>
	) {

		onListUpdated?.invoke()
	}

	override fun release() {
		itemFocusListener = null
		itemClickListener = null
		onListUpdated = null
	}

	override fun useStableIds(): Boolean {
		return looping
	}

	override fun bindPreview(holder: InflatedView, position: Int) {
		bindHolder(holder, position)
	}

	override fun onBindViewHolder(holder: PreviewHolderBase, position: Int, payloads: MutableList<Any>) {
		bindHolderWithPayloads(holder as InflatedView, position, payloads)
	}

	override fun onItemClicked(preview: WidgetPreview?) {
		val item = preview as WidgetPreviewWithId
		itemClickListener?.let { listener ->
			AppHelpers.showWidgetPreview(listener, item)
		}
	}

	override fun onFocusChanged(preview: WidgetPreview, position: Int, view: View?, focused: Boolean) {
		val id = preview as WidgetPreviewWithId
		if (focused) {
			itemFocusListener?.onPreviewFocusChanged(id, position, view, focusFrameContract.focusFrame())
		} else {
			itemFocusListener?.onPreviewItemSelected(id)
		}
	}

	fun bindHolder(holder: InflatedView, position: Int) {
		val items = currentList
		// Wraps the adapter position into the list: with 12 items, position 25 maps to index 1.
		// The view binder still receives the unwrapped position.
		val preview = items[position % items.size] as WidgetPreviewWithId
		viewTypeWidget.onBind(position, preview, holder)
		bindClickListener(holder, preview, position)
	}

	fun bindHolderWithPayloads(holder: InflatedView, position: Int, payloads: MutableList<Any>) {
		val items = currentList
		val preview = items[position % items.size] as WidgetPreviewWithId
		// Empty payloads mean a full bind; otherwise the payloads go to the binder's payload-aware
		// bind.
		if (payloads.isEmpty()) {
			viewTypeWidget.onBind(position, preview, holder)
		} else {
			viewTypeWidget.bind(position, preview, payloads, holder)
		}
		bindClickListener(holder, preview, position)
	}

	// A looping list reports an effectively endless size once it holds enough items
	override fun getItemCount(): Int {
		// Without looping, or below ten items, the real size is returned, so a short row scrolls
		// normally. An empty list yields 0 here, so no position is requested and the modulo
		// lookups never divide by zero.
		return if (looping && currentList.size >= loopingLimit) {
			if (currentList.isEmpty()) {
				0
			} else {
				Int.MAX_VALUE
			}
		} else {
			currentList.size
		}
	}

	override fun getItemId(position: Int): Long {
		val items = currentList
		// Ids come from the hash of the preview id. In a looping row of ten items, positions 3 and
		// 13 wrap to the same preview and return the same id.
		val preview = items[position % items.size] as WidgetPreviewWithId
		return preview.id.hashCode().toLong()
	}

	override fun getItemViewType(position: Int): Int {
		val items = currentList
		val preview = items[position % items.size] as WidgetPreview
		return viewTypeWidget.getViewType(preview, position)
	}
}
