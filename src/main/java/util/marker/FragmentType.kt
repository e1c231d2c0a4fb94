/*
 * Wraps a Fragment as a Marker with data-class equality.
 */
package util.marker

import androidx.fragment.app.Fragment

data class FragmentType(
    val fragment: Fragment
): Marker
