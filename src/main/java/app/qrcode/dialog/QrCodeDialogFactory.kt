/*
 * Builds the QR-code dialog fragment for a payment-related navigation type. Each branch assembles
 * a screen configuration from resource strings and an analytics model of type PurchaseDialog with
 * its own screen name. It then creates a new fragment whose arguments bundle carries the
 * navigation type, the configuration and the model under the same three keys. The two branches
 * differ in their texts, in the close-button flag and in how the subtitle is built.
 */
package app.qrcode.dialog

import resources.ResourceProvider
import androidx.core.os.bundleOf
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import qrcode.QrCodeDialogCreator
import tv.oneplusone.qr_code.config.BaseQrCodeButtonConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeIconConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeProgressConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeScreenConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeSupportTextConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeTextConfigurationUi
import tv.oneplusone.qr_code.models.QrCodeNavigationType
import tv.oneplusone.ui.tv.qr.code.ui.BaseQrCodeComposeDialogFragment

class QrCodeDialogFactory(
    val resourcesProvider: ResourceProvider
) : QrCodeDialogCreator {

    override fun createDialog(type: QrCodeNavigationType): BaseQrCodeComposeDialogFragment {
        // The when has no else branch, so each new subtype of QrCodeNavigationType needs its own
        // branch here returning a fragment.
        return when (type) {
            is QrCodeNavigationType.WebPayment -> {
                // Web payment hides the separate close button while the primary button carries the
                // close text. The support label and number come from the failure-support strings,
                // as in the other branch.
                val ui = BaseQrCodeScreenConfigurationUi(
                    textConfig = BaseQrCodeTextConfigurationUi.TitleSubtitle(
                        title = resourcesProvider.getString(R.string.payment_qr_title),
                        subtitle = resourcesProvider.getString(R.string.payment_qr_description)
                    ),
                    buttonConfig = BaseQrCodeButtonConfigurationUi.PrimaryButton(
                        primaryButtonText = resourcesProvider.getString(R.string.close)
                    ),
                    isShowingCloseButton = false,
                    iconConfig = BaseQrCodeIconConfigurationUi.QrIconLoading,
                    progressConfig = BaseQrCodeProgressConfigurationUi.NoProgressConfiguration,
                    supportConfig = BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration(
                        label = resourcesProvider.getString(R.string.info_dialog_failure_support_tv),
                        highlightedText = resourcesProvider.getString(R.string.info_dialog_failure_support_tv_number)
                    )
                )

                // The second argument is a fixed screen name per branch: WebPaymentFragment here,
                // NotEnoughMoney below.
                val model = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "WebPaymentFragment")

                // A new fragment is made on each call, and its inputs travel only through the
                // arguments bundle, so both branches use identical keys.
                BaseQrCodeComposeDialogFragment().apply {
                    arguments = bundleOf(
                        "arg_qr_navigation_type" to type,
                        "arg_qr_ui_config" to ui,
                        "arg_qr_analytic_dialog_model" to model
                    )
                }
            }

            is QrCodeNavigationType.NotEnoughMoney -> {
                val balance = type.balance
                val description = resourcesProvider.getString(R.string.not_enough_money_screen_description)
                // Example: balance 120 formats payment_balance with that value, then a line break,
                // then the description. A null or empty balance leaves the description alone as
                // subtitle.
                val userBalanceLabel = if (!balance.isNullOrEmpty()) {
                    resourcesProvider.getFormattedString(
                        arrayOf<Any>(balance),
                        R.string.payment_balance
                    ) + "\n" + description
                } else {
                    description
                }

                val ui = BaseQrCodeScreenConfigurationUi(
                    textConfig = BaseQrCodeTextConfigurationUi.TitleSubtitle(
                        title = resourcesProvider.getString(R.string.top_up_account_screen_title),
                        subtitle = userBalanceLabel
                    ),
                    buttonConfig = BaseQrCodeButtonConfigurationUi.PrimaryButton(
                        primaryButtonText = resourcesProvider.getString(R.string.top_up_account_screen_button_text)
                    ),
                    isShowingCloseButton = true,
                    iconConfig = BaseQrCodeIconConfigurationUi.QrIconLoading,
                    progressConfig = BaseQrCodeProgressConfigurationUi.NoProgressConfiguration,
                    supportConfig = BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration(
                        label = resourcesProvider.getString(R.string.info_dialog_failure_support_tv),
                        highlightedText = resourcesProvider.getString(R.string.info_dialog_failure_support_tv_number)
                    )
                )

                val model = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "NotEnoughMoney")

                BaseQrCodeComposeDialogFragment().apply {
                    arguments = bundleOf(
                        "arg_qr_navigation_type" to type,
                        "arg_qr_ui_config" to ui,
                        "arg_qr_analytic_dialog_model" to model
                    )
                }
            }
        }
    }
}
