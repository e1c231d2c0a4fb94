/*
 * Subclasses supply one settings view model, and chooserViewModel returns it to the
 * ChooserDialogFragment base as the chooser's model.
 */
package startpage

import app.settings.chooser.ChooserDialogFragment
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel

abstract class BaseChooserDialog : ChooserDialogFragment() {
    abstract val viewModel: BaseSettingChooserViewModel

    override fun chooserViewModel(): BaseSettingChooserViewModel = viewModel
}
