/*
 * Immutable record pairing an external string id with an internal numeric group id and display
 * fields.
 */
package app.group

data class GroupItem(
    val externalItemId: String,
    val internalGroupId: Long,
    val name: String,
    val description: String,
    val logoUrl: String,
    val type: String
)
