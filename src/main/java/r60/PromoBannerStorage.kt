/*
 * Reads and saves a promo-banner interaction count and a catfish-closed flag.
 */
package r60

interface PromoBannerStorage {
    fun getPromoBannerInteraction(): Int

    fun savePromoBannerInteraction(count: Int)

    fun isUserClosedCatfish(): Boolean

    fun saveUserClosedCatfish(isClosed: Boolean)

    fun clearPrefs()
}
