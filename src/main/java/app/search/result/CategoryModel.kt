/*
 * Filter item holding a category type, name and selection state.
 */
package app.search.result

import com.ixdezo.tv.ui.search.model.SearchFilter.CategoryModel.Type

data class CategoryModel(val type: Type, val name: String, val isSelected: Boolean) : SearchFilterItem()
