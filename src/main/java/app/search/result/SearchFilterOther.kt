// Stands in for the missing non-category item of the search filter row (the filter button).
package app.search.result

object SearchFilterOther : SearchFilterItem()
