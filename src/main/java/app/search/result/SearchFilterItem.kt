// Stands in for the missing base of the search filter row's items: a category button or the other (filter) button.
package app.search.result

sealed class SearchFilterItem
