/*
 * Packages screen event carrying the identifier of the newly selected tab.
 */
package ui.screen

data class OnTabSelected(val tabId: String) : PackagesEvent()
