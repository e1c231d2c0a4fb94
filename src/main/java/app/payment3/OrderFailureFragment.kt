/*
 * Shows a Compose failure screen for an order, built from a failure object stored in the fragment
 * arguments, and reports closing to the host through `controller`. In onCreate a back callback is
 * registered, so the back key and the screen's single button both end in onClose. onClose sends a
 * fixed action key with an empty Bundle to `controller` when one is set. The host has to assign
 * `controller` for closing to have any effect, and onDestroyView clears it again. If the arguments
 * hold no failure object, the scaffold is drawn with nothing inside it.
 */
package app.payment3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.activity.OnBackPressedCallback
import on.QrCodeCallback
import androidx.compose.ui.text.AnnotatedString as SupportContact
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.Icon
import app.ui.InfoWithButtonScreen
import app.ui.BaseInfoWithButtonScreenConfigurationUi as InfoWithButtonScreenConfig
import app.ui.PrimaryButton as PrimaryButtonConfig
import app.ui.SupportTextConfiguration as SupportTextConfig
import app.ui.TitleSubtitle as TitleSubtitleConfig
import scaffold.ScreenScaffold
import typography.TextColors
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent

class OrderFailureFragment : Fragment() {

    /**
     * Read lazily, the first time the composition touches it, and then kept. It is null when the
     * fragment has no arguments or no matching parcelable under "arg_failure_data".
     */
    private val failureState by lazy { readFailureArgument(this) }

    /**
     * Set from outside the fragment. Both the button and the back key report to it, and it is
     * reset to null in onDestroyView.
     */
    var controller: QrCodeCallback? = null

    private val resultObserver = PaymentResultObserver(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed as lifecycle owner, so the callback stays active only while the
        // fragment is started and is removed when it is destroyed. Because the callback is always
        // enabled, back does not fall through to the default pop behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this, resultObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ScreenScaffold {
                failureState?.also { failureState ->
                    with (failureState) {
                        // The title, subtitle and button texts come from the resource ids carried
                        // in the failure object. The button's action and the back key follow the
                        // same path.
                        InfoWithButtonScreen(
                            config = InfoWithButtonScreenConfig(
                                textConfig = TitleSubtitleConfig(
                                    title = getString(titleResId),
                                    titleTextStyle = TextColors.titleStyle(),
                                    subtitle = getString(descriptionResId),
                                    subtitleTextStyle = TextColors.subtitleStyle()
                                ),
                                buttonConfig = PrimaryButtonConfig(
                                    getString(negativeButtonText)
                                ),
                                false,
                                iconConfig = Icon(
                                    R.drawable.ic_sad_dialog_image
                                ),
                                DialogDismissAction,
                                supportConfig = SupportTextConfig(
                                    text = SupportContact(
                                        getString(R.string.support_text)
                                    ),
                                ),
                                backgroundConfigurationUi = DialogCloseAction
                            ),
                            onAction = { onClose() }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The reference is dropped before super. After this, close events are silently ignored
        // until the host assigns a controller again.
        controller = null
        super.onDestroyView()
    }

    /**
     * Reports the close action to the flow; does nothing while controller is null.
     */
    private fun onClose() {
        controller?.onAction(
            "payment_failure_action_close", Bundle()
        )
    }

    /** Back on this screen closes it as the button does. */
    class PaymentResultObserver(private val fragment: OrderFailureFragment, val kind: Int) : OnBackPressedCallback(true) {
        /**
         * Delegates straight to onClose. The callback is never disabled here, so every back press
         * on this screen is consumed by this call.
         */
        override fun handleOnBackPressed() = fragment.onClose()
    }

    companion object {

        /**
         * On API 34 and up the typed getParcelable is used. Older versions use the untyped call
         * with a safe cast, so a value of another type yields null instead of throwing.
         */
        fun readFailureArgument(fragment: OrderFailureFragment): SubscriptionEvent.OrderResult.Failure? {
            return fragment.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    bundle.getParcelable("arg_failure_data", SubscriptionEvent.OrderResult.Failure::class.java)
                } else {
                    bundle.getParcelable("arg_failure_data") as? SubscriptionEvent.OrderResult.Failure
                }
            }
        }
    }
}
