// Stands in for the app's missing holder of styleable attribute arrays read by its custom views.
package styleable

object Styleables {
    /** ProgressButtonView: index 0 is android:enabled, 1 is android:text (ids ascending, as obtainStyledAttributes needs). */
    @JvmField
    val PROGRESS_BUTTON_VIEW_ATTRS = intArrayOf(android.R.attr.enabled, android.R.attr.text)
}
