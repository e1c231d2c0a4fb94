/*
 * Channel selection details: the ids plus protection and purchase flags.
 */
package app.state3

data class SelectedChannel(
    val id: String,
    val groupId: String,
    val isProtected: Boolean,
    val isPurchased: Boolean,
)
