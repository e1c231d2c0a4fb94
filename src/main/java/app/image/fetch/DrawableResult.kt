/*
 * Holds a drawable together with whether it was sampled and the data source it came from, and
 * compares by value over those three fields.
 */
package app.image.fetch

import android.graphics.drawable.Drawable
import coil.decode.DataSource

class DrawableResult(val drawable: Drawable, val isSampled: Boolean, val dataSource: DataSource) : ImageFetchKeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equal only when all three fields match; anything that is not a DrawableResult is never
        // equal.
        return other is DrawableResult &&
            drawable == other.drawable &&
            isSampled == other.isSampled &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual 31 multiplier, so results that are equal
        // also hash alike.
        var result = drawable.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
