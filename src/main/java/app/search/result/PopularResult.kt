/*
 * Titled popular list with a category type; outside code builds it through the two-argument
 * constructor because the primary one is private, and it is empty when data is empty.
 */
package app.search.result

import com.ixdezo.tv.ui.search.model.SearchFilter.CategoryModel.Type

data class PopularResult private constructor(
    val title: String,
    val categoryType: Type,
    val data: List<Any>
) : SearchBlock() {
    // Popular results always belong to the movies-and-series category
    constructor(title: String, data: List<Any>) : this(title, Type.MOVIES_AND_SERIES, data)

    override fun isEmpty(): Boolean = data.isEmpty()
}
