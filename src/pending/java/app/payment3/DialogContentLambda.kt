/*
 * Compose content for an AnalyticsDialogFragment, chosen by kind. Kind 0 wraps a ScreenScaffold
 * around a body that is this same class with kind 1. Kind 1 shows an info dialog with text from
 * the fragment's arguments and its titleLazy value. Both bodies skip their work when the composer
 * reports that nothing changed, and the dialog's action lambda is kept across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.payment3

import androidx.compose.runtime.Composer
import app.compose.rememberComposableLambda
import scaffold.ScreenScaffold
import subscription.ui.SubscriptionDialogs

class DialogContentLambda(
    private val dialog: AnalyticsDialogFragment,
    private val kind: Int,
) : Function2<Composer, Int, Any> {
    override fun invoke(composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                scaffoldContent(dialog, composer, changed)
                return Unit
            }
            else -> {
                dialogContent(dialog, composer, changed)
                return Unit
            }
        }
    }
}

private fun scaffoldContent(dialog: AnalyticsDialogFragment, composer: Composer, changed: Int) {
    // Runs unless the low two bits of changed equal 2; for example changed 2 skips to the group
    // end, while 0 or 3 runs.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        ScreenScaffold.Scaffold(
            rememberComposableLambda(1105155958, DialogContentLambda(dialog, 1), composer),
            composer,
            6,
        )
    } else {
        composer.skipToGroupEnd()
    }
}

private fun dialogContent(dialog: AnalyticsDialogFragment, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // requireArguments throws if the fragment has no arguments, but missing keys fall back to
        // an empty string.
        val title = dialog.requireArguments().getString("title", "")
        val description = dialog.requireArguments().getString("description", "")
        // A null titleLazy value becomes an empty button label.
        val buttonText = dialog.titleLazy.value as String? ?: ""
        val dialogChanged = composer.changed(dialog as Any)
        var localVal = composer.rememberedValue()
        // Composer.Empty means nothing was remembered yet, so the lambda is built on first
        // composition and rebuilt only when the dialog instance changes.
        if (dialogChanged || localVal == Composer.Empty) {
            localVal = ContentGroupEventAllPreviewCreator(dialog, 2)
            composer.updateRememberedValue(localVal)
        }
        SubscriptionDialogs.showInfoDialog(
            title,
            description,
            buttonText,
            localVal as () -> Unit,
            composer,
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
}
