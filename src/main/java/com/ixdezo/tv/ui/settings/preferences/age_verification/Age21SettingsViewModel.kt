/*
 * Runs a two-option chooser for 21+ age verification. Picking an option first shows it as in
 * progress. The chosen age is then sent to the backend through the use case on the IO dispatcher.
 * On success the pick goes on to the base chooser logic. If verification throws or is refused, the
 * list is redrawn with the previous profile's option selected and the tapped option idle, and the
 * error goes to handleError.
 */
package com.ixdezo.tv.ui.settings.preferences.age_verification

import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsLogger
import auth.AuthInMemoryStorage
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import resources.ResourceProvider
import app.settings.age.AgeNotVerifiedState
import age.AgeSettingsPreferences
import app.settings.age.AgeVerificationState
import app.settings.age.AgeVerifiedState
import app.settings.chooser.Content
import app.settings.chooser.SettingChooseItem
import app.settings.chooser.SettingChooser
import com.google.android.gms.internal.measurement.k4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class Age21SettingsViewModel(
    resourcesProvider: ResourceProvider,
    preferences: AgeSettingsPreferences,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    configProvider: k4_2,
    analyticsManager: AnalyticsLogger,
    private val useCase: Age21VerificationUseCase
) : BaseSettingChooserViewModel(
    preferencesGroup = preferences,
    resourcesProvider = resourcesProvider,
    measurementHelper = configProvider,
    analyticsManager = analyticsManager,
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaProvider = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController
) {
    /**
     * Set from preferencesGroup.handle() at the start of each selection and read only on the
     * failure path to reselect the old option; if it is null, no other option is marked selected.
     */
    private var currentProfile: AgeVerificationState? = null

    override fun getTitleResId(): Int = R.string.settings_age_21

    /**
     * Returns a new chooser with no selection flags each time, so onItemSelected derives every
     * redraw by mapping over this fresh list.
     */
    override fun getChooserSettings(): SettingChooser =
        SettingChooser(
            variants = listOf(
                SettingChooseItem(preferenceItem = AgeVerifiedState.INSTANCE),
                SettingChooseItem(preferenceItem = AgeNotVerifiedState.INSTANCE),
            ),
            title = R.string.settings_age_21_title,
            subtitle = R.string.settings_age_21_desc
        )

    override fun onItemSelected(item: SettingChooseItem) {
        viewModelScope.launch(Dispatchers.Main) {
            // Read before any state changes, so the failure path restores the option that was set
            // before this tap.
            currentProfile = preferencesGroup.handle() as AgeVerificationState?
            getChooserSettings().variants.map { listItem ->
                if (listItem.itemId == item.itemId) {
                    // The tapped item is shown selected, focused and spinning while the request
                    // runs; all other items stay as built, unselected.
                    listItem.copy(
                        isSelected = true,
                        isFocused = true,
                        progressButtonState = ProgressButtonState.IN_PROGRESS
                    )
                } else {
                    listItem
                }
            }.also { items ->
                val settings = SettingChooser(
                    title = R.string.settings_age_21_title,
                    subtitle = R.string.settings_age_21_desc,
                    variants = items
                )
                // Published before the request is awaited so the progress state is visible during
                // it.
                mutableState.setValue(Content(settings))
            }
            try {
                // Failure of the async child fails this scope and rethrows here, so a refused or
                // failed verification lands in the catch below.
                coroutineScope {
                    async(Dispatchers.IO) {
                        verifyUserAge(item)
                    }.await()
                }
                // Reached only once verification succeeded and the new age was stored on the
                // active profile.
                super.onItemSelected(item)
            } catch (e: Throwable) {
                getChooserSettings().variants.map { listItem ->
                    if (listItem.itemId == item.itemId) {
                        // The tapped item keeps focus but drops selection and progress, so the
                        // user can try again from the same spot.
                        listItem.copy(
                            isSelected = false,
                            isFocused = true,
                            progressButtonState = ProgressButtonState.IDLE
                        )
                    } else {
                        // Other items are reselected by matching currentProfile's id; for example,
                        // if the profile was previously not verified, that option becomes selected
                        // again.
                        listItem.copy(
                            isSelected = listItem.itemId == currentProfile?.id,
                            isFocused = false
                        )
                    }
                }.also { items ->
                    val settings = SettingChooser(
                        title = R.string.settings_age_21_title,
                        subtitle = R.string.settings_age_21_desc,
                        variants = items
                    )
                    mutableState.setValue(Content(settings))
                }
                // Called after the list is restored, so the error handling sees the rolled-back
                // state.
                handleError(e)
            }
        }
    }

    private suspend fun verifyUserAge(item: SettingChooseItem) {
        // AgeVerifiedState sends "21"; any other item, here the not-verified option, sends "18".
        val age = if (item.preferenceItem is AgeVerifiedState) "21" else "18"
        // Admin profiles update the main user profile; any other active profile goes through the
        // additional-profile edit.
        val isAgeVerified = if (useCase.profileManager.active.isAdmin()) {
            useCase.verifyAdminUserAge21(age)
        } else {
            useCase.verifyChildUserAge21(age)
        }
        if (isAgeVerified) {
            // The local profile changes only after the backend accepted the age, so it does not
            // get ahead of the server.
            useCase.profileManager.active.verifiedAge = age
        } else {
            // Turns a false result into an exception so onItemSelected's catch handles it the same
            // way as a network error.
            throw IllegalStateException("Age verification was not accepted")
        }
    }
}
