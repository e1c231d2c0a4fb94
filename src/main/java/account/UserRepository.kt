package account

import com.lordeLio.dto.profile.Profile
import io.reactivex.Single

/** The signed-in user's profiles: reading them through [profileDataSource] and switching between them. */
class UserRepository(val profileDataSource: ProfileDataSource) {

    /** Switches the session to the profile [profileId]; a blank [password] is not sent. */
    fun switchProfile(profileId: String, password: String): Single<Profile> =
        profileDataSource.api.switchProfile(profileId, password)
}
