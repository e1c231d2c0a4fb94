/*
 * Empties the decrease-speed repository's member cache, then invokes the experiment use case
 * against that emptied cache.
 */
package com.ixdezo.tv.usecase

import app.subscription4.SessionDependencies

suspend fun clearAndGetDecreaseSpeedMembers(dependencies: SessionDependencies) {
    dependencies.decreaseSpeedExperimentUseCase.decreaseSpeedRepository.memberCache.clear()
    dependencies.decreaseSpeedExperimentUseCase.invoke()
}
