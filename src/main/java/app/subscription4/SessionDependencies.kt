/*
 * Groups the collaborators a session needs: auth storage, the live-watch repository, a coroutine
 * scope, two use cases and app settings. Every reference is fixed at construction, and only this
 * module can construct it or read the settings.
 */
package app.subscription4

import auth.AuthInMemoryStorage
import app.livetv.watch.LiveWatchRepository
import com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed.DecreaseSpeedExperimentUseCase
import com.ixdezo.tv.usecase.UpdateAllFirebaseUserPropertiesUseCase
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import app.remoteconfig.types.RemoteConfigModule as AppSettings

class SessionDependencies internal constructor(
    val authStorage: AuthInMemoryStorage,
    val localCache: LiveWatchRepository,
    val coroutineScope: AppCoroutineScope,
    val useCase: UpdateAllFirebaseUserPropertiesUseCase,
    val decreaseSpeedExperimentUseCase: DecreaseSpeedExperimentUseCase,
    internal val settings: AppSettings,
)
