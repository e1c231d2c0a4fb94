/*
 * Holds one tab's id, title resource and optional description resource.
 */
package app.tabs.model

data class TabUi(
    val id: String,
    val titleResId: Int,
    val descriptionResId: Int?
)
