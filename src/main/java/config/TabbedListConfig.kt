// Stands in for the app's tabbed list settings, written from TabbedListLayout's reads and writes.
package config

class TabbedListConfig {
    /** Id of the tabs recycler, or null when the layout names none. */
    var tabsId: Int? = null
    /** Id of the list recycler, or null when the layout names none. */
    var layoutId: Int? = null
    var shouldTabbedListFocusable = false
    var shouldTabbedListInitTabbedModeOnFocus = false
    var isTabbedModeOn = false
}
