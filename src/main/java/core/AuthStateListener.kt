package core

import authstate.AuthState

/** Told when the session's authorization state changes. */
interface AuthStateListener {
    fun onAuthStateChanged(authState: AuthState)
}
