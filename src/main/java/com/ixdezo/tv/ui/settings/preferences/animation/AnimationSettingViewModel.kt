/*
 * Hilt-injected view model for the animation chooser that passes all its dependencies to
 * BaseSettingChooserViewModel, with AnimationSettingPreferencesImpl as the preferences group. It
 * adds only the dialog title and the list of options to show. Reading and saving the selection
 * happen through the base class and the preferences object.
 */
package com.ixdezo.tv.ui.settings.preferences.animation

import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.settings.chooser.SettingChooser
import analytics2.AnalyticsLogger
import auth.AuthInMemoryStorage
import com.google.android.gms.internal.measurement.k4_2
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import resources.ResourceProvider
import settings.AnimationSettings

@HiltViewModel
class AnimationSettingViewModel @Inject constructor(
    resourcesProvider: ResourceProvider,
    preferences: AnimationSettingPreferencesImpl,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    settingsStore: k4_2,
    analyticsManager: AnalyticsLogger,
) : BaseSettingChooserViewModel(
    preferencesGroup = preferences,
    resourcesProvider = resourcesProvider,
    measurementHelper = settingsStore,
    analyticsManager = analyticsManager,
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaProvider = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController
) {

    /**
     * The title string comes from the nonmarket module's R class, not from this package's
     * resources.
     */
    override fun getTitleResId(): Int =
        com.kyivstar.tv.nonmarket.R.string.settings_animation

    /**
     * The choices offered are defined in AnimationSettings; this class only points the base
     * chooser at them.
     */
    override fun getChooserSettings(): SettingChooser =
        AnimationSettings.animationSettings
}
