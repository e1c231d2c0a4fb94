/*
 * Maps a kind number to one TopUpDialog action: 0 focuses the action button, 1 clears home content
 * through the dialog's homeRouter, and any other kind closes the dialog with a result.
 */
package app.subscription.ui

import navigation.clearHomeContent

/** Callbacks of [TopUpDialog]'s content, selected by [kind]. */
class TopUpDialogCallback(val dialog: TopUpDialog, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
        0 -> { dialog.requestButtonFocus() }
        1 -> { clearHomeContent(dialog.homeRouter) }
        2 -> { dialog.closeWithResult() }
        else -> { dialog.closeWithResult() }
        }
    }
}
