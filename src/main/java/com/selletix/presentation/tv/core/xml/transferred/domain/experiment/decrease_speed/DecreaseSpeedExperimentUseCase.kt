/*
 * Decides whether the decrease-speed experiment is on and, when it is, looks up the signed-in
 * user's experiment record. invoke reads the flag, then calls getDecreaseSpeedMember, which
 * filters the session user before querying the repository and logging the reply.
 */
package com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed

import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.ixdezo.tv.firestore.repository.decrease_speed.TVDecreaseSpeedFirestoreRepositoryImpl
import domain.decreasespeed.TVDecreaseSpeedFirestoreResponse
import timber.log.Timber
import app.user.UserSession

class DecreaseSpeedExperimentUseCase(
    val userSession: UserSession,
    val remoteConfigModule: RemoteConfigFacade,
    val decreaseSpeedRepository: TVDecreaseSpeedFirestoreRepositoryImpl,
) {

    suspend operator fun invoke(): Boolean {
        val config = remoteConfigModule
        // A locally set value takes precedence over the remote config value
        val configValue = config.remoteConfigsHolder.decreaseSpeedExperiment
            ?: config.remoteConfig.getValue("decrease_speed_experiment", Boolean::class)
        // The member lookup runs only when the flag is on, and invoke returns the flag, not the
        // lookup's result.
        if (configValue) {
            getDecreaseSpeedMember()
        }
        return configValue
    }

    suspend fun getDecreaseSpeedMember(): TVDecreaseSpeedFirestoreResponse? {
        val memberId = userSession.getUser()?.takeIf {
            // Anonymous sessions and KIDS profiles yield null, so no repository call is made for
            // them.
            it.id != "anonymous" && it.userType != UserType.KIDS
        }?.id
        return memberId?.let {
            decreaseSpeedRepository.getMember(it).also { response ->
                Timber.Forest.apply {
                    tag("DECREASE_TAG")
                    d("getDecreaseSpeedMember member = %s", response.toString())
                }
            }
        }
    }
}
