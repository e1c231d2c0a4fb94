// Stands in for an R8-merged helper class under its minified name: a pair of mutable values (C, E) picked by kind, as the grid view model keeps its last trailer's asset id and image url.
package com.google.android.gms.internal.measurement

class e4_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var C: Any? = null

    @JvmField
    var E: Any? = null
}
