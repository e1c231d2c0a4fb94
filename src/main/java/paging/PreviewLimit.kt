package paging

/** How many previews a row shows: null when it shows them all. */
data class PreviewLimit(val limit: Int?)
