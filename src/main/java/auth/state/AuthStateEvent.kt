/*
 * Wraps an auth state in an event with a fresh random id, so two events with equal states still
 * compare unequal; equality, hashing and toString all include that id.
 */
package auth.state

import authstate.AuthState
import java.util.UUID

class AuthStateEvent(val authState: AuthState) {
    val eventId: UUID = UUID.randomUUID()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is AuthStateEvent &&
            authState == other.authState &&
            eventId == other.eventId
    }

    override fun hashCode(): Int {
        var result = authState.hashCode()
        result = 31 * result + (eventId.hashCode())
        return result
    }

    override fun toString(): String {
        return "AuthStateEvent(authState=$authState, eventId=$eventId)"
    }
}
