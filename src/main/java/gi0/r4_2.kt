// Stands in for an R8-merged holder class under its minified name, its members told apart by kind: a mutable holder
// of one value B, which the base view model (kind 14) keeps its current once-only retry action in and the lazy
// layout helpers read their list state from.
package gi0

class r4_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var B: Any? = null
}
