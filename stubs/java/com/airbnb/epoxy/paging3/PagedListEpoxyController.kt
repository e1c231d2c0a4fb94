// Stand-in for Epoxy's paging3 PagedListEpoxyController (epoxy-paging3 not served here): builds one model per PagedList item.
@file:Suppress("DEPRECATION")

package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

// Not generic: the callers name the class without type arguments.
abstract class PagedListEpoxyController(
    modelBuildingHandler: Handler = defaultModelBuildingHandler,
    diffingHandler: Handler = defaultDiffingHandler,
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    private var list: PagedList<*>? = null
    private val listCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = requestModelBuild()
        override fun onInserted(position: Int, count: Int) = requestModelBuild()
        override fun onRemoved(position: Int, count: Int) = requestModelBuild()
    }

    abstract fun buildItemModel(currentPosition: Int, item: Any?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    /**
     * Every build calls buildItemModel again for every item. Epoxy's own controller keeps built
     * models in a cache and rebuilds only those whose items changed.
     */
    final override fun buildModels() {
        val current = list ?: return addModels(emptyList())
        addModels(List(current.size) { buildItemModel(it, current[it]) })
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        list?.let { if (position < it.size) it.loadAround(position) }
    }

    fun submitList(newList: PagedList<*>?) {
        list?.removeWeakCallback(listCallback)
        list = newList
        newList?.addWeakCallback(listCallback)
        requestModelBuild()
    }

    companion object {
        @JvmStatic
        fun n(controller: PagedListEpoxyController) = controller.requestModelBuild()

        @JvmStatic
        fun o(controller: PagedListEpoxyController, position: Int, item: Any?) = controller.buildItemModel(position, item)
    }
}
