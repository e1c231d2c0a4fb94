package backpress

/** A screen that may consume a back press before its host handles it. */
interface BackPressHandler {
    /** Returns true when the press was consumed here. */
    fun onBackPressed(): Boolean
}
