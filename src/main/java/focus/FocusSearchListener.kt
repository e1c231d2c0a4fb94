// Stands in for the app's focus search callback, written from its callers (TabbedListLayout, BrowseHorizontalGridView).
package focus

fun interface FocusSearchListener {
    /** Asked when a focus search in [direction] leaves the view; a handled answer keeps focus in place. */
    fun onFocusSearch(direction: Int): Any?
}
