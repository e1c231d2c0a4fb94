// Stands in for the missing search filter model: the category chosen for search results.
package com.ixdezo.tv.ui.search.model

sealed class SearchFilter {
    data class CategoryModel(val type: Type, val name: String, val isSelected: Boolean) : SearchFilter() {
        /** In the order of the callers' ordinal switches: 0 all, 1 series and movies, 2 channels, 3 cast. */
        enum class Type { ALL, MOVIES_AND_SERIES, CHANNEL, CAST_AND_CREW }
    }
}
