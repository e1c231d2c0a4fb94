/*
 * Bundles the user session state and the profile repository as two public properties, with no
 * methods.
 */
package com.selletix.presentation.tv.packages.core.subscription.usecase

import app.user.UserSession as UserSessionState
import profile.ProfileRepository

class SubscriptionStatusUseCase(
    val userSessionState: UserSessionState,
    val profileRepository: ProfileRepository
)
