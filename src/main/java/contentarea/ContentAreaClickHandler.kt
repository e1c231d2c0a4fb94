package contentarea

/**
 * A screen that is told when a content area is clicked; the login type chooser releases its
 * focus then.
 */
interface ContentAreaClickHandler {
    fun onContentAreaClick()
}
