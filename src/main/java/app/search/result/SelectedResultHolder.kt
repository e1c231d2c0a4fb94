package app.search.result

/**
 * The search result the user last opened from the results, kept while the screen is left.
 */
class SelectedResultHolder {
    var result: SearchResult? = null
}
