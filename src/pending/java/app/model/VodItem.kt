/*
 * Content item with viewType -1 whose equality and hash depend only on vodName, so two instances
 * with the same name are equal.
 */
package app.model

class VodItem(val vodName: String) : ContentItem(viewType = -1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodItem) return false
        return vodName == other.vodName
    }

    override fun hashCode(): Int {
        return vodName.hashCode()
    }

    override fun toString(): String {
        return "Vod(vodName=$vodName)"
    }
}
