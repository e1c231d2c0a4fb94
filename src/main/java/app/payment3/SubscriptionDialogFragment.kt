/*
 * Dialog fragment that draws its content with Compose and reports itself to analytics as a
 * purchase dialog. Two lazy values defer PaymentCallback calls, with kinds 0 and 1, until first
 * read and then cache the results. The companion reads an order failure stored as a Parcelable
 * under the "title" argument. The presenter is cleared when the view is torn down.
 */
package app.payment3

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import on.QrCodeCallback as SubscriptionDialogPresenter
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent

class SubscriptionDialogFragment : PaymentHiltBaseB(), AnalyticsDialog {

    var presenter: SubscriptionDialogPresenter? = null

    /**
     * The first read runs PaymentCallback with kind 0 and casts its result to a nullable Failure;
     * later reads reuse that value.
     */
    val contentLazy = lazy { PaymentCallback(this, 0).invoke() as SubscriptionEvent.OrderResult.Failure? }

    override val analyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.PurchaseDialog,
        dialogName = SubscriptionDialogFragment::class.simpleName,
    )

    val resultLazy = lazy { PaymentCallback(this, 1).invoke() }
    
    companion object {
        @JvmStatic
        fun getOrderFailure(fragment: SubscriptionDialogFragment): SubscriptionEvent.OrderResult.Failure? {
            // A fragment with no arguments yields null instead of throwing.
            val bundle = fragment.arguments ?: return null
            // API 34 and above use the typed getParcelable overload, while older releases read an
            // untyped Parcelable and safe-cast it, so a value of another type gives null.
            return if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable("title", SubscriptionEvent.OrderResult.Failure::class.java)
            } else {
                bundle.getParcelable<Parcelable>("title") as? SubscriptionEvent.OrderResult.Failure
            }
        }

        @JvmStatic
        fun getFailureTitle(fragment: SubscriptionDialogFragment): String? {
            // Returns the failure's balance field, or null when no failure is stored.
            return getOrderFailure(fragment)?.balance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Kind 0 picks which content OrderResultContent draws, and the changed flags start at
            // 0.
            OrderResultContent(this@SubscriptionDialogFragment, 0).invoke(currentComposer, 0)
        }
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment keeps no presenter once its view is
        // gone.
        presenter = null
        super.onDestroyView()
    }
}
