// Stands in for the fragment-arguments helper R8 moved into this minified package.
package vi0

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fills the fragment's arguments, creating and setting a new Bundle when it has none yet. */
fun Fragment.applyArgs(block: Bundle.() -> Unit) {
    val args = arguments ?: Bundle().also { arguments = it }
    args.block()
}
