/*
 * Runnable with two behaviours chosen by caseId. Case 0 moves focus to the attached child tagged
 * "last_selected", falls back to the first child, and reports that child's index to the grid
 * listener with -1 as the first argument. Any other id runs onViewEvent once when needsRefresh is
 * set and then clears the flag. SettingTypeColumnCallback uses the second behaviour after
 * submitting a list.
 */
package settings.column

import androidx.core.view.children
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnFragment

class SettingTypeFocusRestorer(
    private val frag: SettingTypeColumnFragment,
    private val caseId: Int
) : Runnable {
    override fun run() = when(caseId) {
        0 -> {
            frag.run {
                // Focuses the last selected child (or the first one) and reports its position.
                fun restoreFocus() {
                    val focusedView = binding.recyclerView.children
                        .toList()
                        .let { items ->
                            items.find {
                                it.getTag(R.id.selectionTag) == "last_selected"
                            } ?: items.getOrNull(0)
                        }

                    // With no attached children focusedView is null, so indexOf is -1 and the
                    // listener receives (-1, -1).
                    val indexOf = binding.recyclerView.children
                        .indexOf(focusedView)

                    focusedView?.requestFocus()
                    binding.recyclerView.gridFocusPositionChangeListener
                        ?.accept(
                            -1,
                            indexOf
                        )
                }

                restoreFocus()

            }
        }
        else -> {
            frag.run {
                if (needsRefresh) {
                    onViewEvent()
                    // The flag is cleared after the call, so later runs do nothing until
                    // needsRefresh is set again.
                    needsRefresh = false
                }
            }
        }
    }
}
