/*
 * Sends "anonymous" for auth state 1, otherwise the cached user's ID, to useCase, then refreshes
 * settings.
 */
package com.ixdezo.tv.usecase

import app.subscription4.SessionDependencies

suspend fun updateFirebaseUserProperties(authState: Int, dependencies: SessionDependencies) {
    val str = if (authState == 1) {
        "anonymous"
    } else {
        val currentUser = dependencies.localCache.currentUser()
        // Without a cached user, it returns before either call.
        if (currentUser == null) {
            return
        }
        currentUser.id
    }
    dependencies.useCase.invoke(str)
    dependencies.settings.refresh()
}
