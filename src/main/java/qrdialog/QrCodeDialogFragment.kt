package qrdialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import scaffold.ScreenScaffold

/**
 * Base of the full-screen QR-code dialogs drawn in Compose: the dialog's view is a ComposeView
 * showing the subclass's [ProvidedContent] inside the app's screen frame.
 */
abstract class QrCodeDialogFragment : QrCodeDialogInjection() {

    @Composable
    abstract fun ProvidedContent()

    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenScaffold { ProvidedContent() } }
        }
}
