/*
 * Hosts a purchase analytics dialog whose whole view is a ComposeView. Its Compose content runs
 * DialogContentLambda kind 0, which wraps kind 1 in ScreenScaffold. Kind 1 shows an info dialog
 * built from the fragment's "title" and "description" arguments, with the titleLazy value as
 * button text.
 */
package app.payment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

open class AnalyticsDialogFragment : PaymentHiltBaseA(), AnalyticsDialog {
    /**
     * dialogName comes from this::class at runtime, so a subclass of this open class reports its
     * own simple name.
     */
    override val analyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.PurchaseDialog,
        dialogName = this::class.simpleName,
    )

    /**
     * Both values are computed on first access, not when the fragment is built.
     */
    val titleLazy = lazy { BalanceProvider(this, 0).invoke() }
    val placeholderLazy = lazy { BalanceProvider(this, 1).invoke() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // A changed value of 0 gives (0 and 3) != 2 as true, so the scaffold body is requested
            // rather than skipped.
            DialogContentLambda(this@AnalyticsDialogFragment, 0).invoke(currentComposer, 0)
        }
    }
}
