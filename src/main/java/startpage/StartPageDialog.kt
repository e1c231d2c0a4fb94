/*
 * Chooser dialog for the start-page setting, built on BaseChooserDialog. It supplies a
 * fragment-scoped StartPageViewModel through the viewModels delegate, and an analytics model that
 * tags it as a setting dialog named after this class's simple name.
 */
package startpage

import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPageViewModel

class StartPageDialog : BaseChooserDialog() {
    override val viewModel: BaseSettingChooserViewModel by viewModels<StartPageViewModel>()

    override val analyticDialogModel = AnalyticDialogModel(
        AnalyticDialogType.SettingDialog,
        StartPageDialog::class.simpleName
    )
}
