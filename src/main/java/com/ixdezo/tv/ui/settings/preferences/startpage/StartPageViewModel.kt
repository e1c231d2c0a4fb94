/*
 * Sets up the shared chooser view model for the start-page setting by passing on the start-page
 * preferences and giving it a title and an option set. It also reads a navigate flag from the
 * saved state. When that flag is true and the live-channels option is reported unavailable, it
 * emits a NavigateToLive event.
 */
package com.ixdezo.tv.ui.settings.preferences.startpage

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import auth.AuthInMemoryStorage
import app.settings.chooser.SettingChooseItem
import app.settings.chooser.SettingChooser
import com.google.android.gms.internal.measurement.k4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import app.content.flow.ContentAreaFlowFactory as ContentFlowHandler
import app.settings.action.NavigateToLive
import resources.ResourceProvider
import startpage.StartPageLiveChannels
import startpage.StartPageSettings
import app.image2.UserRoleChecker
import app.image2.Placeholder as UserTypeVisualizer

/**
 * The constructor's parameter order differs from the order of the base call's arguments, so match
 * the base signature rather than this list when editing.
 */
class StartPageViewModel(
    savedStateHandle: SavedStateHandle,
    resourcesProvider: ResourceProvider,
    startPagePreferences: StartPagePreferences,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeVisualizer,
    contentAreaFlowFactory: ContentFlowHandler,
    menuNavigationController: MenuNavigationController,
    settingsStore: k4_2,
    analyticsManager: AnalyticsManager,
) : BaseSettingChooserViewModel(
    startPagePreferences,
    resourcesProvider,
    settingsStore,
    analyticsManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {

    /**
     * A missing argument counts as false, so the live redirect can happen only when the caller
     * passes true under "arg_navigate".
     */
    val navigateOnStart: Boolean =
        savedStateHandle.get<Boolean>("arg_navigate") ?: false

    override fun getTitleResId(): Int {
        return R.string.settings_start_page
    }

    override fun getChooserSettings(): SettingChooser {
        return StartPageSettings
    }

    /**
     * Only the live-channels item, and only when navigateOnStart is true, leads to navigation.
     * Other unavailable items, or any item when the flag is false, are ignored here.
     */
    override fun onItemUnavailable(item: SettingChooseItem) {
        if (navigateOnStart && item.value is StartPageLiveChannels) {
            // The event goes onto the base class's mutableEvents rather than navigating directly
            // from the view model.
            mutableEvents.setValue(NavigateToLive)
        }
    }
}
