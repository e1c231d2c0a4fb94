/*
 * A content item whose equality and hash cover asset id, title and logo url.
 */
package app.model.subscription

data class Channel(
    val assetId: String,
    val title: String,
    val logoUrl: String,
) : ContentItem()
