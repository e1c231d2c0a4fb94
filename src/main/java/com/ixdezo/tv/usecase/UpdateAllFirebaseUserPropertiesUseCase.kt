package com.ixdezo.tv.usecase

class UpdateAllFirebaseUserPropertiesUseCase {
    /**
     * Has an empty body, so calling it has no effect for any userId, including null.
     */
    suspend operator fun invoke(userId: String?) {}
}
