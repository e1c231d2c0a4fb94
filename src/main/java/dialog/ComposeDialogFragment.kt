package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * [BaseDialogFragment] whose content view is a [ComposeView].
 */
abstract class ComposeDialogFragment : BaseDialogFragment() {

    /** The dialog's content, composed inside the [ComposeView] that hosts it. */
    @Composable
    abstract fun DialogComposeContent(view: ComposeView)

    /**
     * Final: subclasses supply UI through DialogComposeContent instead of building views.
     */
    final override fun onCreateDialogView(
        inflater: LayoutInflater,
        layout: FrameLayout,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The ComposeView passes itself in so the content can refer to its host view.
            setContent { DialogComposeContent(this@apply) }
        }
}
