package recycler

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over an AsyncListDiffer: items are diffed off the main thread and handed to the
 * subclasses through getItem(); partial binds go to onBindViewHolderWithPayloads.
 */
abstract class BaseRecyclerAdapter<T>(config: AsyncDifferConfig<in T>) : RecyclerView.Adapter<PreviewHolderBase>() {

    constructor(diffCallback: DiffUtil.ItemCallback<in T>) : this(AsyncDifferConfig.Builder(diffCallback).build())

    // The config's callback only takes items in, so one written for a supertype of T diffs T too.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val differ: AsyncListDiffer<T> = AsyncListDiffer(AdapterListUpdateCallback(this), config as AsyncDifferConfig<T>)

    val currentList: List<T>
        get() = differ.currentList

    init {
        differ.addListListener { previousList, currentList -> onCurrentListChanged(previousList, currentList) }
    }

    /** Called once a submitted list has been committed, as ListAdapter does. */
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) = Unit

    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    open fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    open fun submitList(list: List<T>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    open fun onBindViewHolderWithPayloads(holder: PreviewHolderBase, position: Int, payloads: MutableList<Any?>) {
        onBindViewHolder(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int, payloads: MutableList<Any>) {
        onBindViewHolderWithPayloads(holder, position, payloads as MutableList<Any?>)
    }

    open fun onViewAttached(holder: PreviewHolderBase) = Unit

    override fun onViewAttachedToWindow(holder: PreviewHolderBase) {
        onViewAttached(holder)
    }
}
