package navigationstate

import app.state3.PlaybackAction

/**
 * Navigation state before any content area has been opened.
 */
object IdleNavigationState : PlaybackAction()
