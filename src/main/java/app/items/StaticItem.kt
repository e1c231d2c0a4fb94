/*
 * Fixed list entry with only an id and title; the ListItem's second argument is left empty.
 */
package app.items

import menu.MenuItem as ListItem

data class StaticItem(
    val itemId: String,
    val itemTitle: String
) : ListItem(itemId, "", itemTitle)
