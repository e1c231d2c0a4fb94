/*
 * Shows the animation on/off chooser by giving the shared chooser dialog base a fragment-scoped
 * AnimationSettingViewModel and an analytics descriptor for this dialog.
 */
package com.ixdezo.tv.ui.settings.preferences.animation

import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import app.settings.chooser.ChooserDialogFragment as AnimationSettingChooseDialogBase

class AnimationSettingChooseDialog : AnimationSettingChooseDialogBase() {
    private val viewModel: AnimationSettingViewModel by viewModels()

    override fun chooserViewModel(): BaseSettingChooserViewModel
        = viewModel

    /**
     * Analytics identifies the dialog by the class's simple name, so renaming the class changes
     * what gets recorded.
     */
    override val analyticDialogModel: AnalyticDialogModel =
        AnalyticDialogModel(
            AnalyticDialogType.SettingDialog,
            AnimationSettingChooseDialog::class.simpleName
        )
}
