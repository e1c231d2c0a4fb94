/*
 * Holds a titled preview whose asset list has untyped elements.
 */
package content.group

data class ContentGroupPreview(
    val title: String,
    val assets: List<*>,
)
