/*
 * Turns focus moves that leave the settings type column into actions on the parent
 * PlayerSettingsDialog, using the viewType argument as a focus direction. Right moves the dialog
 * to another page, and up sends focus to the dialog's first view. Both of these return a wrapper
 * around a null view. Any other value wraps the given itemView unchanged.
 */
package settings.column

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.player.settings.PlayerSettingsDialog
import ui.holder.ViewHolderBase
import app.view2.ViewHolderFactory
import app.view2.ViewHolderWrapper
import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnFragment

class SettingTypeFocusNavigator(
    private val frag: SettingTypeColumnFragment
) : ViewHolderFactory {
    override fun create(viewType: Int, itemView: View): app.state4.SizedHolder {
        frag.run {
            return when (viewType) {
                View.FOCUS_RIGHT -> {
                    // The hard cast throws ClassCastException if the fragment is hosted by
                    // anything other than PlayerSettingsDialog.
                    val setting = parentFragment as PlayerSettingsDialog
                    if (setting.selectedPage >= 1) {
                        setting.selectPage(1)
                    }
                    // The selection is cleared only when selectPage reports success. On a false
                    // result the column keeps its current selection.
                    if (setting.selectPage(setting.selectedPage + 1)) {
                        viewModel.updateSelection(null)
                    }
                    ViewHolderWrapper(
                        null
                    )
                }
                View.FOCUS_UP -> {
                    (parentFragment as PlayerSettingsDialog).run {
                        layout.firstView.requestFocus()
                    }
                    // Unlike the right move, the up move always clears the selection, whatever
                    // happens to focus.
                    viewModel.updateSelection(null)
                    ViewHolderWrapper(
                        null
                    )
                }
                else -> ViewHolderWrapper(
                    itemView
                )
            }
        }
    }
}
