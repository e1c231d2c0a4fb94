/*
 * Base RecyclerView adapter for widget previews: an AsyncDiffer computes list diffs on a
 * two-thread pool shared by every instance, and a ViewTypeWidget creates, types, binds and
 * attaches each row. Full binds run the widget bind, then the subclass's bindItem hook, then
 * restore any state saved for that position; payload binds go only to the widget.
 */
package app.widget.adapter

import android.os.Parcelable
import android.view.ViewGroup
import app.preview2.ViewTypeWidget
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import recycler.BaseRecyclerAdapter
import recycler.ExecutorHolder
import recycler.PreviewHolderBase
import solretix.PreviewViewHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class WidgetPreviewAdapter(
    config: AdapterConfig<in WidgetPreview>,
    @JvmField val viewTypeWidget: ViewTypeWidget,
    @JvmField val tag: String?,
    @JvmField val hasStableIds: Boolean,
) : BaseRecyclerAdapter<WidgetPreview>(AsyncDifferConfig.Builder(config).setBackgroundThreadExecutor(sharedExecutor!!).build()) {
    /**
     * Saved view state per adapter position, handed to restoreState on each full bind; a position
     * with no entry passes null.
     */
    @JvmField
    val savedStates = LinkedHashMap<Int, Parcelable?>()

    abstract fun bindItem(position: Int, preview: WidgetPreview?, holder: PreviewViewHolder)

    open fun useStableIds(): Boolean = hasStableIds

    open fun getViewTypeWidget(): ViewTypeWidget = viewTypeWidget

    open fun bindPreview(holder: PreviewViewHolder, position: Int) {
        val preview = differ.currentList[position] as WidgetPreview
        getViewTypeWidget().bind(position, preview, holder)
        bindItem(position, differ.currentList[position] as WidgetPreview, holder)
        getViewTypeWidget().restoreState(holder, position, savedStates[position])
    }

    open fun bindPreviewWithPayloads(holder: PreviewViewHolder, position: Int, payloads: MutableList<Any?>) {
        // Empty payloads mean a full rebind; otherwise only the widget's payload bind runs, so
        // bindItem and restoreState are skipped.
        if (payloads.isEmpty())
            bindPreview(holder, position)
        else {
            val preview = differ.currentList[position] as WidgetPreview
            getViewTypeWidget().bindWithPayloads(position, preview, payloads, holder)
        }
    }

    override fun getItemViewType(position: Int): Int =
        getViewTypeWidget().getViewType(differ.currentList[position] as WidgetPreview, position)


    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int) {
        bindPreview(holder as PreviewViewHolder, position)
    }


    override fun onBindViewHolderWithPayloads(
        holder: PreviewHolderBase,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        bindPreviewWithPayloads(holder as PreviewViewHolder, position, payloads)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, type: Int): PreviewHolderBase {
        // A null or blank tag, such as "  ", leaves the item view's tag unset.
        if (tag == null || tag.isBlank()) return getViewTypeWidget().createViewHolder(parent, type)
        val newHolder = getViewTypeWidget().createViewHolder(parent, type)
        newHolder.itemView.tag = tag
        return newHolder
    }

    final override fun onViewRecycled(holder: PreviewHolderBase) {
        (holder as PreviewViewHolder).release()
    }

    final override fun onViewAttached(holder: PreviewHolderBase) {
        getViewTypeWidget().onViewAttached(holder as PreviewViewHolder)
    }

    abstract fun release()

    private val rowStateHolder = RowStateHolder()

    /** The activated state of the list's items, kept for the adapter's lifetime. */
    fun getRowStateHolder(): RowStateHolder = rowStateHolder


    /**
     * Returns the hash of the preview's id as a Long, or -1 when the item is missing, is not a
     * WidgetPreviewWithId, or has a null id. With stable ids and 3 items, position 7 reads index 7
     * % 3 = 1; the list must not be empty then, or the modulo divides by zero.
     */
    override fun getItemId(position: Int): Long {
        // when hasStableIds() is set, positions wrap around the list
        val id = (if (useStableIds()) differ.currentList.getOrNull(position % differ.currentList.size) else differ.currentList.getOrNull(position)) as? WidgetPreviewWithId
        id ?: return -1L
        return (id.id?.hashCode() ?: -1).toLong()
    }

    companion object {
        // lazily creates the shared two-thread executor
        private val sharedExecutor: ExecutorService?
            get() {
                // The lock makes creation happen once even when several adapters are built on
                // different threads at the same time.
                synchronized(ExecutorHolder.lock) {
                    if (ExecutorHolder.executor == null)
                        ExecutorHolder.executor = Executors.newFixedThreadPool(2)
                }
                return ExecutorHolder.executor
            }
    }

}
