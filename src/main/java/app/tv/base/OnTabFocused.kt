/*
 * Holds only the id of the tab that gained focus.
 */
package app.tv.base

data class OnTabFocused(val id: String) : BaseViewModelHolder()
