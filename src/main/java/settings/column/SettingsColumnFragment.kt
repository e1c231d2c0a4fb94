package settings.column

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.player.settings.PlayerSettingsDialog
import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel

/**
 * A column of the player settings dialog; its view model reads the dialog's settings and shares
 * the dialog's preview state with the other column.
 */
abstract class SettingsColumnFragment : Fragment() {

    /** The column's view, once created. */
    val h0: View? get() = view

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val dialog = requireParentFragment() as PlayerSettingsDialog
                SettingTypeColumnViewModel(dialog.settingsInteractor, dialog.settingsUIMapper, dialog.settingsViewModel)
            }
        }
}
