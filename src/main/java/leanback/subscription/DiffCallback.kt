/*
 * Supplies leanback list diffing for several kinds of rows, with the mode chosen by the integer
 * passed at construction. Each mode casts both items to the type it expects, so items of another
 * type make the hard casts throw. Modes 2 and 3 behave identically, and mode 1 or unknown modes
 * fall back to plain equality.
 */
package leanback.subscription

import androidx.leanback.widget.DiffCallback
import app.model.subscription.Channel as ChannelItem
import app.model.subscription.ContentItem
import app.model.subscription.Vod2
import app.search.result.SearchResult as SearchResult2

class ItemDiffCallback(val callbackType: Int) : DiffCallback<Any>() {
    /**
     * Mode 0 relies on ContentItem's equals, while mode 1 and unknown modes always report
     * unchanged contents, so those rows are never rebound for content changes.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (callbackType) {
        0 -> oldItem as ContentItem == newItem as ContentItem
        1 -> true
        // Search results whose timeAdd matches count as unchanged even if other fields differ.
        2 -> (oldItem as SearchResult2).timeAdd == (newItem as SearchResult2).timeAdd
        3 -> (oldItem as SearchResult2).timeAdd == (newItem as SearchResult2).timeAdd
        else -> true
    }

    /**
     * In mode 0, two items that are neither Vod2 nor ChannelItem both yield null, and null equals
     * null, so they count as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (callbackType) {
        // Compares the asset ids of VOD and channel items; other items have no id
        0 -> ((oldItem as? Vod2)?.assetId ?: (oldItem as? ChannelItem)?.assetId) ==
            ((newItem as? Vod2)?.assetId ?: (newItem as? ChannelItem)?.assetId)
        1 -> oldItem == newItem
        2 -> (oldItem as SearchResult2).assetId == (newItem as SearchResult2).assetId
        3 -> (oldItem as SearchResult2).assetId == (newItem as SearchResult2).assetId
        else -> oldItem == newItem
    }
}
