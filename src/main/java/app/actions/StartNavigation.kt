package app.actions

import app.state3.ListenerBase

/**
 * Splash event: start-up is done, so the splash screen moves on to the main screen. Carries no
 * data, so all instances are equal.
 */
class StartNavigation : ListenerBase() {
    override fun equals(other: Any?): Boolean = other is StartNavigation

    override fun hashCode(): Int = 3

    override fun toString(): String = "StartNavigation"
}
