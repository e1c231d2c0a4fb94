package app.advertising

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

internal class HomeFragment : HiltQrCodeDialogSealed() {

    /**
     * The dialog is reported under this class's simple name.
     */
    private val analyticModel = AnalyticDialogModel(
        AnalyticDialogType.GeneralDialog,
        HomeFragment::class.simpleName,
    )

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticModel

// Piece: restoreFocus of the other version's dialog base (the start's base has none), called by no line of the tree; waits in src/pending/java.
/*
    override fun restoreFocus() {
        FocusRequesterHandle.requestFocus(binding.downloadsDialogFrameLayout)
    }
*/

    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View = ComposeView(requireContext()).apply {
        setContent {
            DownloadsQrContent(this@HomeFragment, 0).invoke(currentComposer, 0)
        }
    }

// Piece: the other version's clear-cache request for its Compose content; the start's DownloadsQrContent takes the dialog itself; read by no line of the tree; waits in src/pending/java.
/*
    /**
     * A function reference, so the Compose content calls onClearCache without needing a lambda of
     * its own.
     */
    val request = ::onClearCache
*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is loaded before showing the QR content, so the loader goes straight to
        // FinishLoading.
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
        viewModel.loadQrCode()
    }
}
