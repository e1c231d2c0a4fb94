/*
 * Settings fragment for the age verification choice, with dependencies supplied by Hilt. It passes
 * its Age21SettingsViewModel to the base chooser through chooserViewModel() and shows that view
 * model's failure events as errors through ErrorToastPresenter.
 */
package com.ixdezo.tv.ui.settings.preferences.age_verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings.age.InjectableSettingsFragment
import app.errors.ErrorToastPresenter
import app.settings.repository.SettingsRepository
import extensions.observe

@AndroidEntryPoint
class Age21SettingsChooseDialog : InjectableSettingsFragment() {

    @Inject
    lateinit var settingsPresenter: ErrorToastPresenter

    lateinit var settingsRepository: SettingsRepository

    /**
     * viewModels() scopes this instance to the fragment, and chooserViewModel() returns that same
     * instance.
     */
    private val viewModelLazy: Age21SettingsViewModel by viewModels()

    /**
     * Analytics descriptor of type SettingDialog, named after this class and read through
     * getAnalyticModel().
     */
    private val analyticModel =
        AnalyticDialogModel(AnalyticDialogType.SettingDialog, Age21SettingsChooseDialog::class.simpleName)

    override fun chooserViewModel(): BaseSettingChooserViewModel
        = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so each recreated view subscribes again
        // here.
        observe(viewLifecycleOwner, viewModelLazy.failureEvent) {
            settingsPresenter.showError(requireContext(), it)
        }
    }

    fun getAnalyticModel() = analyticModel
}
