/*
 * Sends a new verified age for the active profile to the backend. The request is built from the
 * profile's current fields, so only the age differs. Admin and additional profiles use different
 * endpoints. Both endpoints return a Boolean once awaited.
 */
package com.ixdezo.tv.ui.settings.preferences.age_verification

import com.brimetec.data.network.wildfire.WFSession as UserSession
import com.lordeLio.dto.profile.Gender
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.brimetec.data.local.ProfileManager
import java.util.Date
import kotlinx.coroutines.rx2.await

class Age21VerificationUseCase(
    private val api: UserSession,
    val profileManager: ProfileManager
) {
    suspend fun verifyAdminUserAge21(age: String): Boolean =
        api.requestUpdateUserProfile(buildAdultUserData(age)).await()

    /**
     * The edit call only signals completion, so success is mapped to true; an error surfaces as an
     * exception, never as false.
     */
    suspend fun verifyChildUserAge21(age: String): Boolean =
        api.requestEditAdditionalProfile(buildAdultUserData(age)).toSingleDefault(true).await()

    /**
     * Reads profileManager.active on each call, so it uses whichever profile is active at that
     * moment.
     */
    private fun buildAdultUserData(age: String): UpdateUserData.Adult =
        with(profileManager.active) {
            UpdateUserData.Adult(
                id = id,
                firstName = firstName,
                // A zero birthday means it is not set
                birthday = birthday?.let { Date(it).takeIf { it.time != 0L } },
                gender = when (gender) {
                    Gender.Male -> com.ixdezo.android.domain.model.login.Gender.MALE
                    Gender.Female -> com.ixdezo.android.domain.model.login.Gender.FEMALE
                    // Unknown gender is sent as MALE.
                    Gender.Unknown -> com.ixdezo.android.domain.model.login.Gender.MALE
                },
                pictureUrl = imageUrl,
                verifiedAge = age
            )
        }
}
