/*
 * Shows a QR dialog in Compose. createContent builds a ComposeView that renders DownloadsQrContent
 * for this fragment. After the superclass setup, onViewCreated marks the home loader finished and
 * then asks the view model to load the QR code.
 */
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
     * Built once per instance from the general dialog type and this class's simple name, so
     * getAnalyticDialog returns the same object on every call.
     */
    private val analyticModel = AnalyticDialogModel(
        AnalyticDialogType.GeneralDialog,
        HomeFragment::class.simpleName,
    )

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticModel


    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View = ComposeView(requireContext()).apply {
        setContent {
            DownloadsQrContent(this@HomeFragment, 0).invoke(currentComposer, 0)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
        viewModel.loadQrCode()
    }
}
