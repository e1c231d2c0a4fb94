/*
 * Holds an id and a nullable purchased flag, with a custom text form.
 */
package app.state

data class SearchQuery(
    val id: String,
    val purchased: Boolean?
) {
    override fun toString(): String = "AssetPurchasedItem(id=$id, purchased=$purchased)"
}
