/*
 * Supplies a Compose-based QR dialog base. createContent is final and returns whatever the
 * overridable createComposeView builds. By default that is a ComposeView showing
 * DownloadsDialogContent for this fragment with mode 0.
 */
package app.advertising

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

abstract class BaseComposeFragment : HiltQrCodeDialog() {

    abstract fun screenName(): String

    abstract fun layoutId(): Int

    abstract fun createAction(): () -> Unit

    final override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View? = createComposeView()

    open fun createComposeView(): ComposeView = ComposeView(requireContext()).apply {
        setContent { DownloadsDialogContent(this@BaseComposeFragment, 0).invoke(currentComposer, 0) }
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated is final, so every subclass runs the same order: superclass setup, then
        // the loader is marked finished, then the QR code is requested.
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
        viewModel.loadQrCode()
    }
}
