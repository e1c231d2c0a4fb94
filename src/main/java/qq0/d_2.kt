// Stands in for Timber under its minified name (a the Forest).
package qq0

object d_2 {
    @JvmField
    val a = b_2()
}
