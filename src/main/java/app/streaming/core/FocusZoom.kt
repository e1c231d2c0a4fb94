package app.streaming.core

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.content.Context
 import android.view.View
 import androidx.leanback.widget.u_2
 import com.google.common.base.Preconditions as Checks
 import com.kyivstar.tv.nonmarket.R
 import kotlin.properties.ReadOnlyProperty as PropertyReader
 import holders.IndexedValues
 import modules.ModuleVersions
 import kotlin.reflect.KProperty as PropertyRef
*/

/**
 * Holds a single index that selects a focus zoom factor for leanback items.
 * The same value is also reported as a module version and used as an index
 * into [IndexedValues].
 */
// Piece: the merged supertypes (module versions, read-only property) of the fenced members, called by no line of the tree; waits in src/pending/java.
/*
class FocusZoom : ModuleVersions, PropertyReader<Any, Any?> {
*/
class FocusZoom {
    var zoomIndex: Int = 0

    constructor(zoomIndex: Int, flag: Boolean) {
        this.zoomIndex = zoomIndex
    }

// Piece: the range-checked zoom constructor and the generator-id constructor, constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(zoomIndex: Int) {
        // Only indices 0 to 4 have a zoom factor in focusAnimatorFor; anything else is rejected
        // here.
        require(zoomIndex in 0..4) {
            "Unhandled zoom index"
        }
        this.zoomIndex = zoomIndex
    }

    /**
     * The id must fit in one bit, and the low bit of zoomIndex must equal it.
     */
    constructor(id: Int, zoomIndex: Int) {
        Checks.checkArgument((id and 1) == id, "Generator ID %d contains more than %d reserved bits", id, 1)
        Checks.checkArgument((zoomIndex and 1) == id, "Cannot supply target ID from different generator ID")
        this.zoomIndex = zoomIndex
    }
*/

    constructor()

// Piece: focusAnimatorFor (a copy of leanback's focus highlight), the module versions and the property reader, called by no line of the tree; waits in src/pending/java.
/*
    /**
     * Returns (possibly cached) [u_2] for [view].
     */
    fun focusAnimatorFor(view: View): u_2 {
        // The animator is cached on the view tag, so the factor is fixed at first call; a later
        // change to zoomIndex does not affect a view that already has one.
        val existing = view.getTag(R.id.lb_focus_animator) as u_2?
        if (existing != null) return existing

        val res = view.resources
        val factor = when (zoomIndex) {
            // Index 0 means no zoom: a factor of 1.0 keeps the item at its normal size.
            0 -> 1.0f
            1 -> res.getFraction(R.fraction.lb_focus_zoom_factor_small, 1, 1)
            2 -> res.getFraction(R.fraction.lb_focus_zoom_factor_medium, 1, 1)
            3 -> res.getFraction(R.fraction.lb_focus_zoom_factor_large, 1, 1)
            4 -> res.getFraction(R.fraction.lb_focus_zoom_factor_xsmall, 1, 1)
            else -> res.getFraction(0, 1, 1)
        }
        val anim = u_2(view, factor)
        view.setTag(R.id.lb_focus_animator, anim)
        return anim
    }

    override fun remoteVersion(context: Context, provider: String, format: Boolean): Int = 0

    override fun getValue(thisRef: Any, property: PropertyRef<*>): Any? {
        val fragment = thisRef as IndexedValues
        // zoomIndex is used directly as the position in the values list.
        return fragment.values.get(zoomIndex)
    }

    override fun localVersion(
        provider: String,
        context: Context,
    ): Int = zoomIndex
*/

}
