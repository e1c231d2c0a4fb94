/*
 * Adapts a platform Dialog so the back key is routed to the fragment that owns it. Each
 * constructor records the owner and a kind code, and onBackPressed casts the owner back to that
 * type and calls its own back handler. The parent onBackPressed is never called, so the dialog
 * closes only if the owner's handler dismisses it.
 */
package app.dialog

import dialog2.ComposeDialogFragment as ConfirmationDialog
import dialog2.PopupDialogFragment as PlainDialog
import android.app.Dialog
import anonymouslogin.AnonymousLoginDialog
import app.subscription.payment.PaymentFlowDialogFragment
import base.BaseActivity
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import dialog.BaseDialogFragment as DismissibleDialogFragment
import androidx.fragment.app.DialogFragment as BaseDialogFragment

class DialogWrapper : Dialog {
    private val kind: Int
    private val owner: BaseDialogFragment

    /**
     * Here the caller supplies the kind instead of it being fixed; it picks the branch and cast in
     * onBackPressed, so a kind that does not match the owner throws ClassCastException.
     */
    constructor(owner: AbstractAnalyticsFullScreenDialog, theme: BaseActivity, kind: Int) : super(theme) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: BaseFullScreenDialogFragment, theme: BaseActivity) : super(theme) {
        kind = 0
        this.owner = owner
    }

    constructor(baseActivity: PaymentFlowDialogFragment, baseActivity2: BaseActivity) : super(baseActivity2) {
        kind = 1
        owner = baseActivity
    }

    constructor(baseActivity: AnonymousLoginDialog, baseActivity2: BaseActivity) : super(baseActivity2) {
        kind = 2
        owner = baseActivity
    }

    constructor(owner: DismissibleDialogFragment, theme: BaseActivity) : super(theme) {
        kind = 3
        this.owner = owner
    }

    override fun onBackPressed() {
        when (kind) {
            0 -> {
                (owner as BaseFullScreenDialogFragment).handleBackPressed()
            }
            1 -> {
                (owner as PaymentFlowDialogFragment).handleBackPress()
            }
            2 -> {
                (owner as AnonymousLoginDialog).handleBackPressed()
            }
            3 -> {
                val baseDialogFragment = owner as DismissibleDialogFragment
                val dialog: Dialog? = baseDialogFragment.dialog
                if (dialog != null) {
                    // dismissSafely runs only while the dialog is showing and isDismissible()
                    // returns false; in every other case back does nothing.
                    if (dialog.isShowing && !baseDialogFragment.isDismissible()) {
                        baseDialogFragment.dismissSafely()
                    }
                }
            }
            4 -> {
                (owner as ConfirmationDialog).handleBackPressed()
            }
            else -> {
                (owner as PlainDialog).handleBackPressed()
            }
        }
    }
}
