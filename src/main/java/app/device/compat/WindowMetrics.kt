/*
 * Holds a window's bounds together with its display density and compares them by value. It wraps
 * androidx.window's Bounds type, and an Android Rect can also be passed in. The file-level
 * suppressions let the code use Bounds members that the compiler would otherwise treat as not
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.device.compat

import android.graphics.Rect
import androidx.window.core.Bounds as a_2

class WindowMetrics(val _bounds: a_2, val density: Float) {

    constructor(bounds: Rect, density: Float) : this(a_2(bounds), density)

    /**
     * A new Rect is built on each read, so a caller that changes it leaves the stored bounds
     * untouched.
     */
    val bounds: Rect
        get() = Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        val result = _bounds.hashCode() * 31
        return density.hashCode() + result
    }

    override fun toString(): String =
        "WindowMetrics(_bounds=$_bounds, density=$density)"
}
