/*
 * Wraps a BaseDialogFragment as a Marker with data-class equality.
 */
package util.marker

import dialog.BaseDialogFragment

data class DialogFragmentType(
    val fragment: BaseDialogFragment
): Marker
