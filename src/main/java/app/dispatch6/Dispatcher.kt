/*
 * Holds a kind code plus two untyped slots, primary and secondary, whose contents depend on which
 * constructor ran; methods cast the slots to the type they expect.
 */
package app.dispatch6

import com.brimetec.data.asset.AssetSourceRepository

open class Dispatcher {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null


    /**
     * Both slots stay null here, and assetsPreEnabled is never read.
     */
    constructor(kind: Int, assetsPreEnabled: Boolean) {
        this.kind = kind
        primary = null
        secondary = null
    }


    constructor(assetSourceRepository: AssetSourceRepository, resourceProvider: resources.ResourceProvider, settings: app.settings3.SettingsStore) {
        kind = 1
        primary = assetSourceRepository
        secondary = settings
    }




    /**
     * Secondary must be an ArrayMap; the list is stored under a key built from the three classes,
     * with the map locked so concurrent puts don't interleave, and a repeated key replaces the
     * earlier list.
     */
    fun putClassList(c1: Class<*>, c2: Class<*>, c3: Class<*>, list: List<Any?>) {
        val cache = secondary as androidx.collection.ArrayMap<Any?, Any?>
        synchronized(cache) {
            cache.put(com.bumptech.glide.util.MultiClassKey(c1, c2, c3), list)
        }
    }

}
