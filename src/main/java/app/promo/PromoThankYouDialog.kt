/*
 * Full-screen dialog that shows a promo thank-you page in Compose. The page data arrives as a
 * parcelable argument set by getInstance, is read back in onCreate into thankYouData, and Content
 * draws the screen only while that data is non-null. Back presses and the screen's button both go
 * through onBackPressed, which publishes the same data as a fragment result under
 * RESULT_START_WATCH.
 */
package app.promo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import theme.GradientStart
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.android.domain.model.billing.PromoThankYouPageData
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.Brush as PaintBrush
import theme.PromoGradientEndColor
import tv.oneplusone.core.common.resources.asString
import androidx.compose.ui.Modifier as UiModifier
import app.dialog.AnalyticsFullScreenHiltDialog
import composehost.ComposeHost

class PromoThankYouDialog : AnalyticsFullScreenHiltDialog(), ComposeHost {

    val screenName = "Promo"

    /**
     * Describes this dialog to analytics as a general dialog named by the class's simple name;
     * getAnalyticDialog hands out this same instance each time.
     */
    private val analyticModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = PromoThankYouDialog::class.simpleName,
    )

    override fun getAnalyticDialog() = analyticModel

    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View =
        ComposeView(requireContext()).apply { setContent { this@PromoThankYouDialog.Content() } }

    /**
     * Passes on whatever onBackPressed gives, which is always false.
     */
    override fun handleBackPressed(): Boolean = onBackPressed()

    var thankYouData: PromoThankYouPageData? = null

    fun onBackPressed(): Boolean {
        // Sends the page data to the listener registered for RESULT_START_WATCH on this fragment
        // manager; when fragmentManager is null nothing is sent.
        fragmentManager?.setFragmentResult(RESULT_START_WATCH, Bundle().apply {
            putParcelable(ARG_SUCCESS_PAYMENT_DATA, thankYouData)
        })
        return false
    }

    @Composable
    override fun Content() {
        // Nothing is drawn while thankYouData is null, e.g. when the arguments lacked the
        // parcelable.
        thankYouData?.let {
            PromoThankYouScreen(
                UiModifier.background(
                    PaintBrush.horizontalGradient(listOf(ColorValue.GradientStart, PromoGradientEndColor))
                ),
                ::onBackPressed,
                it.title.asString(),
                // strip simple markup tags from the description
                it.description.asString().replace("(<[a-z]*>)|(<.[a-z]*>)".toRegex(), ""),
                it.footerText.asString(),
                it.buttonText.asString(),
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        thankYouData = arguments?.run {
            // From API 34 (UPSIDE_DOWN_CAKE) the typed getParcelable overload is used; older
            // versions use the untyped one with a safe cast, so a value of the wrong type gives
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) getParcelable(
                ARG_SUCCESS_PAYMENT_DATA,
                PromoThankYouPageData::class.java
            )
            else getParcelable(ARG_SUCCESS_PAYMENT_DATA) as? PromoThankYouPageData
        }
    }

    companion object {
        const val RESULT_START_WATCH = "result_start_watch"

        private const val ARG_SUCCESS_PAYMENT_DATA = "arg_success_payment_data"

        /** A new dialog whose arguments carry the page data under the key onCreate reads. */
        fun getInstance(data: PromoThankYouPageData): PromoThankYouDialog =
            PromoThankYouDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_SUCCESS_PAYMENT_DATA, data) }
            }
    }
}
