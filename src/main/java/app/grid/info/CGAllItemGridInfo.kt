/*
 * Package line. Carries a title and a description string as a GridInfo value.
 */
package app.grid.info

data class CGAllItemGridInfo(val title: String, val description: String) : GridInfo()
