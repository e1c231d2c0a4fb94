/*
 * Drives a settings chooser screen: on creation it builds the chooser from getChooserSettings,
 * marks the variant stored in preferencesGroup as selected and focused, and posts that Content to
 * state. When the user picks a variant, onItemSelected launches the write through the group's
 * handleWith and then rebuilds state. Meanwhile it posts a toast when the picked item was not
 * flagged selected, and it posts CloseSettings to events on every pick. Subclasses supply the
 * title and chooser and can react through onItemUnavailable.
 */
package com.ixdezo.tv.ui.settings.preferences.chooser

import app.settings.action.CloseSettings
import app.analytics2.AnalyticsManager
import app.vast.model.AnalyticsEvent
import analytics2.AnalyticsLogger
import app.input.events.SettingsBlockAnalyticsModel
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import app.settings.chooser.SettingChooseItem
import app.settings.chooser.SettingChooser
import app.settings.chooser.Content
import com.google.android.gms.internal.measurement.k4_2
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.content.flow.ContentAreaFlowFactory as ContentAreaProvider
import app.state3.ShowToast
import kotlinx.coroutines.launch
import preferences.PreferenceItem
import resources.ResourceProvider
import app.net.callbacks.RequestHandler as SettingsGroupKey
import app.image2.UserRoleChecker as UserRoleProvider
import app.image2.Placeholder as UserRoleResourcesProvider

abstract class BaseSettingChooserViewModel(
    val preferencesGroup: SettingsGroupKey<*>,
    val resourcesProvider: ResourceProvider,
    val measurementHelper: k4_2,
    val analyticsManager: AnalyticsManager,
    userTypeProvider: UserRoleProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserRoleResourcesProvider,
    contentAreaProvider: ContentAreaProvider?,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaProvider,
    menuNavigationController
) {
    /**
     * One-shot signals such as ShowToast and CloseSettings go here and are exposed read-only
     * through events; the type is Any, so observers must check each value's type.
     */
    val mutableEvents = MutableLiveData<Any>()
    val events: LiveData<Any> = mutableEvents
    /**
     * Holds the Content from chooserContent, replaced on load and after each selection attempt.
     */
    val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    @StringRes
    abstract fun getTitleResId(): Int
    abstract fun getChooserSettings(): SettingChooser

    /**
     * Runs during base construction; on the main thread, viewModelScope's immediate dispatcher can
     * start the load at once, so getChooserSettings may be called before subclass fields are set.
     */
    init {
        loadSettings()
    }

    open fun onItemSelected(item: SettingChooseItem) {
        // The selection coroutine is not awaited; the check and events below run whether or not it
        // has finished.
        viewModelScope.launch {
            selectItem(item)
        }
        // Reads isSelected from the item as passed in, not from the state the write produces.
        if (!item.isSelected) {
            mutableEvents.setValue(
                ShowToast(
                    ToastNavigationData(
                        toastText = resourcesProvider.getString(item.preferenceItem.type()),
                        toastType = ToastType.InformationType
                    )
                )
            )
            onItemUnavailable(item)
        }
        // Posted on every pick, after any toast.
        mutableEvents.setValue(CloseSettings)
    }

    private fun loadSettings() {
        viewModelScope.launch {
            mutableState.setValue(chooserContent())
        }
    }

    private suspend fun selectItem(item: SettingChooseItem) {
        with(preferencesGroup) {
            try {
                (this as SettingsGroupKey<Any?>).handleWith(item.preferenceItem)
                // Reached only if handleWith did not throw.
                measurementHelper?.a(resourcesProvider.getString(getTitleResId()), item.itemId)
            } catch (ex: Exception) {
                // Any exception from the write is logged as an analytics event with the item id
                // and message, and is not rethrown.
                analyticsManager.logEvent(AnalyticsEvent(id = "select mode failed", eventValueKey = "item_id" to item.itemId, params = listOf("error" to ex.message)))
            }

            // Rebuilt after both success and failure, so the shown selection follows whatever the
            // group now stores.
            mutableState.setValue(chooserContent())
        }
    }

    /**
     * The chooser with the stored variant selected, and focused (the first variant is focused
     * when none is stored).
     */
    private suspend fun chooserContent(): Content {
        val chooser = getChooserSettings()
        val selectedId = (preferencesGroup.handle() as? PreferenceItem)?.id
        // For variants a, b, c with stored id b, only b is selected and focused; with no match,
        // nothing is selected and a is focused; with no variants the list stays empty. A stored
        // value that is not a PreferenceItem counts as no match.
        val selectedItem = chooser.variants.firstOrNull { it.itemId == selectedId }
        val focusedItem = selectedItem ?: chooser.variants.firstOrNull()
        return Content(chooser.copy(variants = chooser.variants.map {
            it.copy(isSelected = it.itemId == selectedItem?.itemId, isFocused = it.itemId == focusedItem?.itemId)
        }))
    }

    /** Back on the chooser closes its dialog (ChooserDialogFragment.onAction dismisses on CloseSettings). */
    fun onBack() {
        mutableEvents.setValue(CloseSettings)
    }

    /**
     * Logs the settings block this chooser tracked (its title, the focused and the changed option);
     * the analytics manager the factory passes is the AnalyticsLogger.
     */
    fun sendBlockAnalytics() {
        (analyticsManager as AnalyticsLogger).logSettingsBlockSelect(measurementHelper.C as SettingsBlockAnalyticsModel)
    }

    /**
     * Hook, empty by default, called right after the toast for an item whose isSelected was false.
     */
    open fun onItemUnavailable(item: SettingChooseItem) {}
}
