/*
 * Package line. Carries a title and a descriptions string as a GridInfo value.
 */
package app.grid.info

data class RedirectToInfoItem(val title: String, val descriptions: String) : GridInfo()
