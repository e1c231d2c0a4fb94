package recyclerutils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * How many rows a list's layout manager prefetches ahead of the scroll, applied to a list with
 * [attach].
 */
class BaseFootballPreview(private val prefetchItemCount: Int) {

    fun attach(recycler: RecyclerView) {
        (recycler.layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = prefetchItemCount
    }
}
