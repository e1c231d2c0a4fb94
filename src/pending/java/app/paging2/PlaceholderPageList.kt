/*
 * Flattens the pages of an InsertEvent into a single indexed item view with no placeholders.
 * itemCount is the total of all page sizes, getItem maps a flat index to an item inside one page,
 * and toString lists every item between zero-placeholder markers.
 */
package app.paging2

class PlaceholderPageList(insertEvent: InsertEvent) : PageView {
    val pages: ArrayList<TransformablePage> = ArrayList(insertEvent.pages)

    /**
     * Summed once from insertEvent at construction, so later changes to pages do not update it.
     */
    val itemCount: Int = insertEvent.pages.sumOf { it.data.size }

    /**
     * Walks the pages in order, subtracting the size of each page it skips. For example, with
     * pages of sizes 2 and 3 and localIndex 3, page 0 is skipped (index becomes 1) and
     * pages[1].data[1] is returned.
     */
    fun getItem(localIndex: Int): Any? {
        var pageIndex = 0
        var index = localIndex
        pages.forEach { page ->
            if (page.data.size > index) {
                pageIndex.let {
                    val item = pages[it].data[index]
                    return item
                }
            } else {
                index -= page.data.size
            }
            pageIndex++
        }

        return pages[pageIndex].data[index]
    }

    override fun toString(): String {
        val size: Int = itemCount
        val items: MutableList<Any?> = mutableListOf<Any?>()
        repeat(size) { idx: Int ->
            val item = this.getItem(idx)
            items.add(item)
        }

        return "[(0 placeholders), ${items.joinToString()}, (0 placeholders)]"
    }

    companion object {
        val EMPTY = PlaceholderPageList(InsertEvent.EMPTY)
    }
}
