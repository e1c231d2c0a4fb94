/*
 * Plain value holder in which only parentMenuAreaId may be null.
 */
package app.menu.entity

data class MenuStackItemEntity(
    val id: Int,
    val menuAreaId: String,
    val contentAreaUuid: String,
    val parentMenuAreaId: String?,
    val timestamp: Long
)
