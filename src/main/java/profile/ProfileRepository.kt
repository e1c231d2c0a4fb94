package profile

import com.ixdezo.android.domain.model.login.User
import com.lordeLio.dto.profile.Profile
import io.reactivex.Single

/** Holds the signed-in user and loads the subscriber's profile from the server. */
interface ProfileRepository {

    /** The stored user, or null before anyone has signed in. */
    fun getUser(): User?

    /** The user of the current session, or null when there is none. */
    fun currentUser(): User?

    /** Loads the subscriber's profile. */
    fun getProfile(): Single<Profile>
}
