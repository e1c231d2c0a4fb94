/*
 * Bundles the four dependencies it is built with as public read-only properties. The class
 * declares no methods and keeps no other state.
 */
package com.selletix.presentation.tv.core.xml.transferred.usecase.playback

import app.access.FreeAccessRepository as FeatureToggleManager
import app.image2.UserRoleChecker as UserTypeProvider
import app.subscription4.ConfigExpirationCache as CgTimeExpirationRemoteConfig
import datasource.LocalDataSource as CacheResource

class PlaybackAccessUseCase(
    val featureToggleManager: FeatureToggleManager,
    val userTypeProvider: UserTypeProvider,
    val contentGroupResource: CacheResource,
    val cgTimeExpirationRemoteConfig: CgTimeExpirationRemoteConfig
)
