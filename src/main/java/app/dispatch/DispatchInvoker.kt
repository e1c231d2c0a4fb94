/*
 * Turns an integer kind into one small action on an untyped target. Kinds 1, 17 and 25 press back
 * on a fragment's activity, and kind 19 dismisses a dialog. Kinds 6 and 24 return a value, while
 * the other listed kinds and any unlisted kind return Unit. Each branch casts the target to the
 * type it needs, so a target of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch

import app.cache.PlayerCache
import dialog.CoreDialogFragment as ClosableDialog
import app.payment.PaymentClient
import app.player.PlayerComponents
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragment
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragment
import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsFragment

// Runs one of several small actions, selected by [kind], against [target] and returns its result.
class DispatchInvoker(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            1 -> (target as MobileNumberFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            6 -> {
                val player = target as PlayerComponents
                // A missing cache reads as false rather than null, so kind 6 always yields a
                // Boolean.
                val cache = player.spare2 as PlayerCache?
                return cache?.enabled ?: false
            }

            17 -> (target as OtpFragment).requireActivity().onBackPressedDispatcher.onBackPressed()

            19 -> (target as ClosableDialog).dismiss()

            24 -> {
                val service = target as PaymentClient
                return service.networkService.paymentApi
            }

            25 -> (target as OtpWithMultipleAccountsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return Unit
    }
}
