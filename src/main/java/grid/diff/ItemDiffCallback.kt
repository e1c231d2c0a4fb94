package grid.diff

import androidx.leanback.widget.DiffCallback
import app.search.result.CategoryModel
import app.search.result.SearchFilterItem
import app.search.result.SearchFilterOther

class ItemDiffCallback : DiffCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items must be SearchFilterItem; any other type throws ClassCastException here.
        oldItem as SearchFilterItem
        newItem as SearchFilterItem
        // Two CategoryModels count as the same item when their types match; two
        // SearchFilterOther are always the same; mixed kinds never are.
        return when (oldItem) {
            is CategoryModel -> {
                when (newItem) {
                    is CategoryModel -> oldItem.type == newItem.type
                    is SearchFilterOther -> false
                }
            }
            is SearchFilterOther -> {
                when (newItem) {
                    is CategoryModel -> false
                    is SearchFilterOther -> true
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as SearchFilterItem
        newItem as SearchFilterItem
        // Content of CategoryModels is compared by selection only; two SearchFilterOther always have
        // equal content.
        return when (oldItem) {
            is CategoryModel -> {
                when (newItem) {
                    is CategoryModel -> oldItem.isSelected == newItem.isSelected
                    is SearchFilterOther -> false
                }
            }
            is SearchFilterOther -> {
                when (newItem) {
                    is CategoryModel -> false
                    is SearchFilterOther -> true
                }
            }
        }
    }
}
