// Stand-in for Epoxy's paging3 PagingDataEpoxyController (epoxy-paging3 not served here): builds one model per PagingData item.
package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.android.asCoroutineDispatcher

// Not generic: the callers name the class without type arguments.
abstract class PagingDataEpoxyController(
    modelBuildingHandler: Handler = defaultModelBuildingHandler,
    diffingHandler: Handler = defaultDiffingHandler,
    itemDiffCallback: DiffUtil.ItemCallback<Any> = EqualityDiffCallback,
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        modelBuildingHandler.asCoroutineDispatcher(),
        diffingHandler.asCoroutineDispatcher(),
    )

    abstract fun buildItemModel(currentPosition: Int, item: Any?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    /**
     * Each build asks buildItemModel for a fresh model at every position. The library's controller
     * instead reuses cached models and rebuilds only positions whose items changed.
     */
    final override fun buildModels() {
        addModels(List(differ.itemCount) { buildItemModel(it, differ.peek(it)) })
    }

    // Binding a model tells the differ which item is in view, so it loads the pages around it.
    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        if (position < differ.itemCount) differ.getItem(position)
    }

    suspend fun submitData(pagingData: PagingData<Any>) = differ.submitData(pagingData)

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()

    companion object {
        @JvmStatic
        fun n(controller: PagingDataEpoxyController) = controller.requestModelBuild()

        @JvmStatic
        fun o(controller: PagingDataEpoxyController, position: Int, item: Any?) = controller.buildItemModel(position, item)
    }
}

internal object EqualityDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
