/*
 * Pairs a bitmap with an extras map; toString labels both as Value.
 */
package app.memory

import android.graphics.Bitmap

data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>,
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
