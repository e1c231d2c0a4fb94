package com.selletix.presentation.tv.packages.core.subscription.usecase

import app.user.UserSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import remote.ProfileApi as UserProfileSource
import app.image2.UserRoleChecker as ResourceProvider

class CheckUserBlockedUseCase(
    private val resourceProvider: ResourceProvider,
    private val userSession: UserSession,
) {
    /**
     * Resolves to false on any failure, including a failed cast or load, so callers see no
     * exception but the cancellation of their own scope.
     */
    suspend fun checkUserBlocked() = try {
        if (!resourceProvider.isRestricted()) {
            // The cast assumes the session also implements UserProfileSource.
            val users = (userSession as UserProfileSource).requestChildUsers().await()
            val adminUser = users?.find { it.isAdmin == true }

            // Only the admin's blocked flag counts; no admin or a null flag means not blocked.
            adminUser?.isUserBlocked ?: false
        } else {
            false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        false
    }
}
