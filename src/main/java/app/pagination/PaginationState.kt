package app.pagination

/**
 * How far a paged tab has been loaded: the index of its next page. The match center keeps one per
 * tab (`PeltaVioStateHolder.getTabState`), so a tab that is opened again goes on from where it
 * stopped.
 */
class PaginationState {
    var pageIndex: Int = 0

    /** Whether a page follows the ones loaded: a page shorter than the size asked for is the tab's last. */
    var hasNextPage: Boolean = true
}
