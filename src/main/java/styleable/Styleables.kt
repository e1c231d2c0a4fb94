// Stands in for the app's styleable attribute arrays, written from ProgressButtonView's reads (index 0 enabled, 1 text).
package styleable

object Styleables {
    /** Sorted by attribute id, as obtainStyledAttributes expects. */
    @JvmField
    val PROGRESS_BUTTON_VIEW_ATTRS = intArrayOf(android.R.attr.enabled, android.R.attr.text)
}
