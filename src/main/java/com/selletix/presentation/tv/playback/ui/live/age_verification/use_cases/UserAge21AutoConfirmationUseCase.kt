/*
 * Sets a verified age of "21" for non-kids users by asking the remote source to confirm age 21. On
 * a positive answer it writes that age into the active profile held by ProfileManager. Both
 * methods return early, with no request, when the user is KIDS or an age is already set.
 */
package com.selletix.presentation.tv.playback.ui.live.age_verification.use_cases

import com.lordeLio.dto.profile.Profile
import com.ixdezo.android.domain.model.login.UserType
import com.brimetec.data.local.ProfileManager
import kotlinx.coroutines.rx2.await
import com.brimetec.data.network.wildfire.WFSession as UserProfileSource

class UserAge21AutoConfirmationUseCase(
    private val ageVerificationApi: UserProfileSource,
    private val profileManager: ProfileManager
) {

    suspend fun confirmVerifiedAgeAutomaticallyFromProfile(profile: Profile): Profile {
        // UserType.valueOf throws when subscriberType names no UserType constant.
        if (UserType.valueOf(profile.subscriberType) == UserType.KIDS || profile.verifiedAge != null) return profile
        val ageConfirmed = ageVerificationApi.requestConfirmAge21(true).await()
        if (ageConfirmed) {
            // The active profile and the passed profile both get the age, so callers holding
            // either one see it; a false answer changes neither.
            profileManager.active.verifiedAge = "21"
            profile.verifiedAge = "21"
        }
        return profile
    }

    suspend fun confirmVerifiedAgeAutomaticallyFromUserType(userType: UserType?, verifiedAge: String?) {
        if (userType == UserType.KIDS || verifiedAge != null) return
        val ageConfirmed = ageVerificationApi.requestConfirmAge21(true).await()
        if (ageConfirmed) {
            profileManager.active.verifiedAge = "21"
        }
    }
}
