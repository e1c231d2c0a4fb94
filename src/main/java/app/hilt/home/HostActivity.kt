/*
 * Shows an exit-app dialog as a dialog fragment whose content is a Compose view rather than
 * inflated XML. The two dialog callbacks each build a fresh action bound to this fragment and
 * invoke it. Pressing back sets a pending result asking for the menu dialog and then dismisses.
 * Analytics reads one model that is built once per instance.
 */
package app.hilt.home

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.home.background.ContentMarker
import analytics2.AnalyticsLogger
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import android.view.View
import javax.inject.Inject
import androidx.core.os.bundleOf as emptyResult
import app.thunk.ThunkInvoker
import com.ixdezo.tv.ui.main.home.ExitAppAction
import com.ixdezo.tv.ui.main.home.ExitAppDialog

class HostActivity : InjectableDialogFragment(), ContentMarker {

    @Inject
    lateinit var presenter: AnalyticsLogger

    /**
     * Built once per instance, with dialogName set to the class's simple name, so every
     * getAnalyticDialog call returns this same object.
     */
    private val analyticsModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = HostActivity::class.simpleName
    )

    override fun handleBackPressed(): Boolean {
        // The result under "OPEN_MENU_DIALOG" carries an empty Bundle and is set before dismiss()
        // runs.
        setPendingResult("OPEN_MENU_DIALOG", emptyResult())
        dismiss()
        return false
    }

    override fun createContent(
        inflater: LayoutInflater,
        layout: FrameLayout
    ): View {
        // requireContext throws if the fragment is not attached, so this must only run while
        // attached.
        return ComposeView(requireContext())
            .apply {
                setContent {
                    // A new ExitAppAction or ThunkInvoker is created on every callback call rather
                    // than reused.
                    ExitAppDialog({ ExitAppAction(this@HostActivity).invoke() }, { ThunkInvoker(this@HostActivity, 6).invoke() })
                }
            }
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticsModel
    }
}
