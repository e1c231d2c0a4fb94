/*
 * Applies a chosen language: records its title as the changed analytics value reached through the
 * view model's settingsStore, then clears the HTTP cache and requests a restart.
 */
package com.ixdezo.tv.ui.settings.language

import com.ixdezo.android.domain.model.menu.settings.language.AppLanguage
import com.ixdezo.android.domain.model.menu.settings.language.LanguageEvent
import app.input.events.SettingsBlockAnalyticsModel

class LanguageApplyAction(
    private val viewModel: LanguageViewModel,
    private val language: AppLanguage,
) : () -> Unit {
    override fun invoke() {
        (viewModel.settingsStore.C as SettingsBlockAnalyticsModel).changedValue = language.title
        viewModel.apply {
            clearHttpCache()
            // postValue hands the event to the main thread, so invoke may be called from any
            // thread.
            restartEvent.postValue(LanguageEvent.RestartAppEvent)
        }
    }
}
