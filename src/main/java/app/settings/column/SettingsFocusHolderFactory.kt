/*
 * Uses the view holder factory hook as a focus-direction handler for the setting value column:
 * viewType holds a View.FOCUS_ constant, and left, right and up move focus within the parent
 * PlayerSettingsDialog instead of creating a holder. Handled directions return a wrapper around
 * null; any other value wraps the given view.
 */
package app.settings.column

import android.view.View
import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnFragment
import app.player.settings.PlayerSettingsDialog
import ui.holder.ViewHolderBase
import app.view2.ViewHolderFactory
import app.view2.ViewHolderWrapper

class SettingsFocusHolderFactory(private val fragment: SettingValueColumnFragment) : ViewHolderFactory {

    override fun create(viewType: Int, view: View?): app.state4.SizedHolder {
        when (viewType) {
            View.FOCUS_LEFT ->
                (fragment.requireParentFragment() as PlayerSettingsDialog).run {
                    if (selectedPage <= 0) selectPage(0)
                    // With selectedPage 2 this asks for page 1, and the selection is cleared only
                    // when selectPage reports success.
                    if (selectPage(selectedPage - 1)) {
                        fragment.viewModel.updateSelection(null)
                    }
                }

            View.FOCUS_RIGHT -> {
                fragment.viewModel.updateSelection(null)
                with(fragment.requireParentFragment() as PlayerSettingsDialog) {
                    layout.firstView.requestFocus()
                }
            }

            View.FOCUS_UP -> {
                fragment.viewModel.updateSelection(null)
                with(fragment.requireParentFragment() as PlayerSettingsDialog) {
                    layout.firstView.requestFocus()
                }
            }

            else -> return ViewHolderWrapper(view)
        }

        return ViewHolderWrapper(null)
    }

}
