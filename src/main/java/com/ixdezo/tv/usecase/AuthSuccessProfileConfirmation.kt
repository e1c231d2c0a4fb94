/*
 * Invoking it hands the stored profile's userType and verifiedAge to automatic age confirmation,
 * reached by casting lifecycleOwner.f to UserAge21AutoConfirmationUseCase; any other type throws
 * ClassCastException.
 */
package com.ixdezo.tv.usecase

import androidx.lifecycle.b_2
import com.selletix.presentation.tv.playback.ui.live.age_verification.use_cases.UserAge21AutoConfirmationUseCase
import com.ixdezo.android.domain.model.login.UserProfile

class AuthSuccessProfileConfirmation(
    private val lifecycleOwner: b_2,
    private val profile: UserProfile
) {
    suspend operator fun invoke() {
        (lifecycleOwner.f as UserAge21AutoConfirmationUseCase).confirmVerifiedAgeAutomaticallyFromUserType(profile.userType, profile.verifiedAge)
    }
}
