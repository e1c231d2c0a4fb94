// Stands in for the missing base of the search screen's result blocks (hint, history, popular, filtered, all).
package app.search.result

abstract class SearchBlock {
    /** True when the block has no results to show. */
    abstract fun isEmpty(): Boolean
}
