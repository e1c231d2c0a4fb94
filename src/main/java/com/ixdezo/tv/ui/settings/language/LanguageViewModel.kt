/*
 * Backs the language settings screen: loads the language list once at creation, remembers the
 * clicked item, and turns each click into an enable or disable event for the apply button through
 * restartEvent. Applying persists the chosen locale and then hands off to LanguageApplyAction,
 * which clears the HTTP cache and posts the restart event. Analytics titles are written onto the
 * SettingsBlockAnalyticsModel cast from settingsStore.C.
 */
package com.ixdezo.tv.ui.settings.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.k4_2
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.model.menu.settings.language.AppLanguage
import com.ixdezo.android.domain.model.menu.settings.language.LanguageEvent
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.content.flow.ContentAreaFlowFactory
import app.locale.BaseLocaleStore as LanguageProvider
import app.state5.BaseViewModel
import analytics2.AnalyticsLogger
import cache.url.UrlCacheCleaner
import languages.LanguageRepository
import auth.AuthInMemoryStorage
import timber.log.Timber
import app.input.events.SettingsBlockAnalyticsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LanguageViewModel @Inject constructor(
    languageRepository: LanguageRepository,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    val languageProvider: LanguageProvider,
    val settingsStore: k4_2,
    val analyticsManager: AnalyticsLogger,
    val cacheInvalidator: UrlCacheCleaner,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {

    val languageItems = MutableLiveData<List<LanguageItem>>()
    val restartEvent = MutableLiveData<LanguageEvent>()
    init {
        viewModelScope.launch {
            try {
                // The list is fetched on the IO dispatcher, and the rest of the block resumes on
                // viewModelScope's main dispatcher, where setting LiveData.value directly is
                // allowed.
                val languages = withContext(Dispatchers.IO) {
                    languageRepository.getLanguages()
                }
                // If no item is marked selected, the analytics selected value is left unchanged.
                languages.find { it.isSelected }?.language?.let {
                    (settingsStore.C as SettingsBlockAnalyticsModel).selectedValue = it.title
                }
                languageItems.value = languages
            } catch (ex: Exception) {
                // On failure the error is only logged and languageItems is never set, so observers
                // get no list.
                Timber.e(ex)
            }
        }
    }

    /** The language last clicked in the list; applied only through [applyLanguage]. */
    private var chosenLanguage: AppLanguage? = null

    fun analyticsSetBlock(title: String) {
        settingsStore.trackTitle(title)
    }

    fun analyticsLogSettingsBlockSelect() {
        analyticsManager.logSettingsBlockSelect(settingsStore.C as SettingsBlockAnalyticsModel)
    }

    /** Remembers the clicked language; the apply button is enabled only while it differs from the stored one. */
    fun changeLanguage(item: LanguageItem) {
        chosenLanguage = item.language
        // Example: if the clicked item's locale equals the stored one, the button is disabled;
        // clicking any other language enables it.
        restartEvent.value = if (item.language.locale != languageProvider.loadLocale()) {
            LanguageEvent.EnableApplyButton
        } else {
            LanguageEvent.DisableApplyButton
        }
    }

    /** Stores the chosen language's locale, then clears the HTTP cache and asks for the restart. */
    fun applyLanguage() {
        // Nothing happens if no language was clicked yet.
        val language = chosenLanguage ?: return
        // Re-applying the already stored locale also does nothing, so no cache clear or restart
        // happens.
        if (language.locale == languageProvider.loadLocale()) return
        // The locale is saved as Gson JSON under language_pref; commit() writes synchronously, so
        // the value is stored before the restart event is posted.
        languageProvider.preferences.edit()
            .putString(LANGUAGE_PREFERENCE, languageProvider.gson.toJson(language.locale))
            .commit()
        LanguageApplyAction(this, language).invoke()
    }

    fun clearHttpCache() {
        // The cache is cleared in the background and not awaited; runCatching swallows any failure
        // from clearEntireCache.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                cacheInvalidator.clearEntireCache()
            }
        }
    }

    private companion object {
        const val LANGUAGE_PREFERENCE = "language_pref"
    }
}
