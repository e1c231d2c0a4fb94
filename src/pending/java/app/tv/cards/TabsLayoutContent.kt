/*
 * Fills a focus-properties scope. The selected requester is always set. The hover requester is set
 * only while the indicator shows. The tab requester is taken from tabs at selectedIndex.
 */
package app.tv.cards

import androidx.compose.ui.focus.FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

class TabsLayoutContent(
    private val selectedTab: FocusRequesterHandle,
    private val showIndicator: Boolean,
    private val hoverTab: FocusRequesterHandle,
    private val selectedIndex: Int,
    private val tabs: List<*>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as FocusPropertiesScope

        scope.setSelectedRequester(selectedTab)

        if (showIndicator) {
            scope.setHoverRequester(hoverTab)
        }

        // An index of -1 skips the tab requester. An index at or beyond tabs.size throws
        // IndexOutOfBoundsException, and an element that is not a FocusRequester throws
        // ClassCastException.
        if (selectedIndex >= 0) {
            scope.setTabRequester(tabs[selectedIndex] as FocusRequesterHandle)
        }

        return Unit
    }
}
