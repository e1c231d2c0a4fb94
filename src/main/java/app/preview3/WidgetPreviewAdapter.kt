/*
 * RecyclerView adapter that leaves view types, holder creation and binding to a PreviewWidget,
 * always reading the item from the differ's current list. Its config pairs ItemDiffCallbacks with
 * an executor shared by all instances.
 */
package app.preview3

import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import diff.ItemDiffCallbacks
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import previewholder.PreviewHolder
import recycler.DiffExecutors
import recycler.DiffListAdapter
import recycler.ItemHolder
import tasks.DelayedTask

class WidgetPreviewAdapter(@JvmField val widget: PreviewWidget) : DiffListAdapter(createConfig()) {

    override fun getItemViewType(i: Int): Int {
        // The item must be a WidgetPreview; the widget receives it together with its position.
        val preview = differ.currentList.get(i) as WidgetPreview
        return widget.viewType(preview, i)
    }

    override fun onBindViewHolder(p: ItemHolder, i: Int) {
        val holder = p as PreviewHolder
        val preview = differ.currentList.get(i) as WidgetPreview
        widget.bind(i, preview, holder)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): ItemHolder {
        // The holder the widget returns must be a PreviewHolder, matching the cast in
        // onBindViewHolder.
        return widget.createHolder(group, i) as PreviewHolder
    }

    companion object {
        // All adapters share one lazily created two-thread pool for diffing.
        private fun createConfig(): DelayedTask {
            val callback = ItemDiffCallbacks(4)
            // Concurrent first calls create only one pool under the lock; every later adapter
            // reuses it.
            synchronized(DiffExecutors.lock) {
                if (DiffExecutors.executor == null) {
                    DiffExecutors.executor = Executors.newFixedThreadPool(2)
                }
            }
            val executor: ExecutorService? = DiffExecutors.executor
            return DelayedTask(null, executor, callback, 17)
        }
    }
}
