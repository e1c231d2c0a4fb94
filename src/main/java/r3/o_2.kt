// Stands in for Compose's TextUnitType under its minified name (a equals), on the packed type.
package r3

object o_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
