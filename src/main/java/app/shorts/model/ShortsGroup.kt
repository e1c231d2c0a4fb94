/*
 * Groups a list of assets of any type under one id, name, type and slug.
 */
package app.shorts.model

data class ShortsGroup(
    val assetId: String,
    val name: String,
    val type: String,
    val assets: List<Any>,
    val slug: String
)
