// Stands in for Coil's Dimension.Undefined under a minified name (Q).
package jb

import coil.size.Dimension

object b_2 {
    @JvmField
    val Q: Dimension = Dimension.Undefined
}
