// The rows of a subscription details screen, written from SubscriptionDetailsFragment.
package controller

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import app.model.subscription.Channel
import app.model.subscription.ContentAreaData
import app.model.subscription.ContentItem
import app.model.subscription.DetailEvent
import app.model.subscription.SubscriptionDetailsData
import app.model.subscription.Vod2

/**
 * Builds the screen's rows: the offers row under the subscription's title, then one row per
 * content group of the shown content area. A clicked offer goes to onDetailEvent, a clicked
 * channel or video to onContentItem.
 */
class SubscriptionDetailsController(
    private val onDetailEvent: (DetailEvent) -> Unit,
    private val onContentItem: (ContentItem) -> Unit,
) {
    val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

    private var detailsRows: List<ListRow> = emptyList()
    private var contentRows: List<ListRow> = emptyList()

    fun setSubscriptionDetails(data: SubscriptionDetailsData) {
        val offers = ArrayObjectAdapter(ItemPresenter { item -> onDetailEvent(item as DetailEvent) })
        offers.addAll(0, data.offers)
        detailsRows = listOf(ListRow(HeaderItem(0, data.header.title), offers))
        showRows()
    }

    /** A null area clears the content rows. */
    fun setContentArea(area: ContentAreaData?) {
        contentRows = area?.entries.orEmpty().entries.mapIndexed { index, (group, items) ->
            val adapter = ArrayObjectAdapter(ItemPresenter { item -> onContentItem(item as ContentItem) })
            adapter.addAll(0, items)
            ListRow(HeaderItem(index + 1L, group.name), adapter)
        }
        showRows()
    }

    private fun showRows() {
        rowsAdapter.setItems(detailsRows + contentRows, null)
    }

    /** A focusable text card with the item's title; a click hands the item to onClick. */
    private class ItemPresenter(private val onClick: (Any) -> Unit) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val view = TextView(parent.context).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            val view = viewHolder.view as TextView
            view.text = when (item) {
                is DetailEvent -> item.titleRes?.let { view.context.getString(it) } ?: item.title.orEmpty()
                is Channel -> item.title
                is Vod2 -> item.title
                else -> ""
            }
            view.setOnClickListener { if (item != null) onClick(item) }
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {
            viewHolder.view.setOnClickListener(null)
        }
    }
}
