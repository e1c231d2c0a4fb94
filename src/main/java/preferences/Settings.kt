package preferences

/**
 * Paging state of one episode list: the next offset, the page size, the total once known and
 * whether a page request is pending.
 */
class Settings(val pageSize: Int) {

    var offset = 0

    /** Below zero until the first page reports the total. */
    var total = -1

    var requested = false

    fun canLoadMore(): Boolean = total < 0 || offset < total

    /** Offset and limit of the next page. */
    fun range(): Pair<Int, Int> = offset to pageSize
}
