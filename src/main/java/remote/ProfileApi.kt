// Stands in for the missing ProfileApi contract (the user profile, child users, profile settings and password), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import io.reactivex.Completable
import io.reactivex.Single

interface ProfileApi {
    fun requestUserProfile(): Single<UserProfile>

    fun requestChildUsers(): Single<List<User>>

    fun requestProfileSettings(): Single<ProfileSettings>

    fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean>

    fun requestEditAdditionalProfile(updateUserData: UpdateUserData): Completable

    fun requestChangePassword(oldPassword: String, newPassword: String): Single<Boolean>

    fun requestConfirmAge21(isAge21Confirmed: Boolean): Single<Boolean>
}
