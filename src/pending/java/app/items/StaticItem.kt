package app.items

/**
 * Has no avatar, so an empty string goes to ListItem in its place.
 */
data class StaticItem(
    val itemId: String,
    val itemTitle: String
) : ListItem(itemId, "", itemTitle)
