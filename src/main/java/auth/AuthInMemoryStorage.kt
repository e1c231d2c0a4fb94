// The project's in-memory auth state, written from its callers and implementors (LocalStorage, LoginSourceRepository).
package auth

import auth.state.AuthStateEvent
import io.reactivex.Flowable

interface AuthInMemoryStorage {

    fun isAuth(): Boolean

    /** Emits an event on each login or logout. */
    fun observeAuth(): Flowable<AuthStateEvent>
}
