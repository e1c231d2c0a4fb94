/*
 * Navigation state while a transition is pending. Its direction is fixed at -1, so equality
 * compares only latestEvent, and this stays consistent with a hashCode that includes the constant
 * direction.
 */
package app.navigation.state

import app.subscription3.NavigationState

internal class InProgressState(
    override val latestEvent: NavigationEvent,
) : NavigationState() {
    override val direction: Int
        get() = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as InProgressState
        return latestEvent == other.latestEvent
    }

    override fun hashCode(): Int = 31 * direction + latestEvent.hashCode()

    override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
}
