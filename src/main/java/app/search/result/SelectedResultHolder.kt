package app.search.result

/**
 * The search result the user last opened from the results, kept while the screen is left; each
 * opened result is handed to [onOpened] (the search screen keeps it in its history).
 */
class SelectedResultHolder(private val onOpened: (SearchResult) -> Unit = {}) {
    var result: SearchResult? = null
        set(value) {
            field = value
            value?.let(onOpened)
        }
}
