package util.marker

import androidx.fragment.app.d_2

/**
 * Marker holding a fragment. Two instances are equal when their fragments are equal.
 */
data class FragmentType(
    val fragment: d_2
): Marker
