/*
 * Hosts the QR code dialog in a ComposeView whose content is QrCodeContentLambda with selector 0.
 * The fragment passes itself, so the lambdas can reach its view model, strings and navigation.
 * createAction and getAnalyticDialog return fields made once per fragment instance, and the
 * analytics model names the dialog by the class's simple name.
 */
package app.ui.qrcode

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.platform.ComposeView
import app.tv.navigation.NavigationController as MainNavigator
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class QrCodeDialogFragment : BaseScreenFragment() {
    /**
     * Must be assigned before the subscription action runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainNavigator: MainNavigator

    override fun createComposeView(): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent { QrCodeContentLambda(this@QrCodeDialogFragment, 0).invoke(currentComposer, 0) }
        }
    }

    override fun createAction(): () -> Unit {
        return dismissAction
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }

    /**
     * Only moves focus; QrCodeContentLambda passes it to QrCodeScreen as onDismissScreen.
     */
    fun dismissScreen() {
        viewModel.navigationEvent.requestFocus()
    }

    override fun layoutId(): Int {
        return R.string.super_power_b2b_qr_code_info
    }

    override fun screenName(): String {
        return requireContext().getString(R.string.super_power_b2b_qr_code_header)
    }

    @JvmField
    val dismissAction = QrCodeDialogAction(this, 0)

    @JvmField
    val analyticDialogModel = AnalyticDialogModel(
        AnalyticDialogType.GeneralDialog,
        QrCodeDialogFragment::class.simpleName,
    )
}
