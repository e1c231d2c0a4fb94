/*
 * Sets up the shared chooser view model for the auto-play trailer setting. It passes the trailer
 * preferences and shared dependencies to the base class and supplies only the title and the
 * AutoPlayTrailerSettings option set. Unlike the start-page view model, it reads no saved state
 * and does not override handling of unavailable items.
 */
package com.ixdezo.tv.ui.settings.preferences.trailer

import app.analytics2.AnalyticsManager
import auth.AuthInMemoryStorage
import app.settings.chooser.SettingChooser
import com.google.android.gms.internal.measurement.k4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import app.content.flow.ContentAreaFlowFactory as ContentFlowHandler
import resources.ResourceProvider
import trailer.AutoPlayTrailerSettings
import app.image2.UserRoleChecker
import app.image2.Placeholder as UserTypeVisualizer

class AutoPlayTrailerViewModel(
    resourcesProvider: ResourceProvider,
    preferences: AutoPlayTrailerPreferences,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeVisualizer,
    contentAreaFlowFactory: ContentFlowHandler,
    menuNavigationController: MenuNavigationController,
    settingsStore: k4_2,
    analyticsManager: AnalyticsManager,
) :
    BaseSettingChooserViewModel(
        preferences,
        resourcesProvider,
        settingsStore,
        analyticsManager,
        userTypeProvider,
        authInMemoryStorage,
        userTypeResourcesProvider,
        contentAreaFlowFactory,
        menuNavigationController,
    ) {

    override fun getTitleResId(): Int {
        return R.string.settings_auto_play_trailer
    }

    /**
     * The choices the dialog offers come from AutoPlayTrailerSettings, so adding or removing an
     * option is done there, not here.
     */
    override fun getChooserSettings(): SettingChooser {
        return AutoPlayTrailerSettings
    }
}
