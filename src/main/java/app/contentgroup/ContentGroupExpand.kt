package app.contentgroup

/**
 * The entry a search row appends after its items when the row is full: selecting it opens the whole
 * content group `id` under the row's title `groupName` (or the search history, for the id "history").
 */
data class ContentGroupExpand(
    val id: String,
    val groupName: String
)
