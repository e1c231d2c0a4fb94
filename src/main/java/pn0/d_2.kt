// Stands in for Hilt's Preconditions under its minified name (f checkState).
package pn0

import dagger.hilt.internal.Preconditions

object d_2 {
    @JvmStatic
    fun f(expression: Boolean, message: String) = Preconditions.checkState(expression, message)
}
