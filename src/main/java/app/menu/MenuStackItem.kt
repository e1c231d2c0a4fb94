/*
 * Holds one menu stack entry: its area ids and optional parent area.
 */
package app.menu

data class MenuStackItem(
    val menuAreaId: String,
    val contentAreaUuid: String,
    val parentMenuAreaId: String?,
)
