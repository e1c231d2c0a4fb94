/*
 * Hosts the error dialog in a fragment whose view is a ComposeView rendering ErrorDialogContent
 * with kind 0.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment

class ComposeFragment : BaseFragment() {

    /**
     * Called by ActionEventHandler kind 0 after back navigation on Dismiss; does nothing unless
     * replaced.
     */
    var onDismiss: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return (ComposeView(requireContext())).apply {
            setContent {
                ErrorDialogContent(this@ComposeFragment, 0).Content()
            }
        }
    }


}
