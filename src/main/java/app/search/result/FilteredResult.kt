/*
 * Titled result list for one category; empty exactly when its data list is empty.
 */
package app.search.result

import com.ixdezo.tv.ui.search.model.SearchFilter.CategoryModel.Type

data class FilteredResult(
    val title: String,
    val categoryType: Type,
    val data: List<Any>
) : SearchBlock() {
    override fun isEmpty(): Boolean = data.isEmpty()
}
