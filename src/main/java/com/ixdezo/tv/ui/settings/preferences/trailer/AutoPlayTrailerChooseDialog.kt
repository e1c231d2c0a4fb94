/*
 * Shows the auto-play trailer setting in the shared chooser dialog. It gives the dialog an
 * AutoPlayTrailerViewModel and tags it for analytics as a setting dialog named after this class.
 */
package com.ixdezo.tv.ui.settings.preferences.trailer

import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import app.settings.chooser.ChooserDialogFragment as BaseTrailerChooseDialog

class AutoPlayTrailerChooseDialog : BaseTrailerChooseDialog() {
    /**
     * The view model is created lazily on first access and scoped to this fragment.
     */
    private val viewModel: AutoPlayTrailerViewModel by viewModels()
    override fun chooserViewModel(): BaseSettingChooserViewModel = viewModel

    override val analyticDialogModel: AnalyticDialogModel =
        AnalyticDialogModel(
            AnalyticDialogType.SettingDialog,
            AutoPlayTrailerChooseDialog::class.simpleName
        )
}
