/*
 * Bundles a content-group map with two boolean flags as one immutable value.
 */
package app.content

data class Emission(
    val contentGroupMap: Map<String, Any>,
    val isFirstEmission: Boolean,
    val isPaginationExpansion: Boolean
)
