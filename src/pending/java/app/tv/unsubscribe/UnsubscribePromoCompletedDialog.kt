/*
 * Shows a completed-unsubscribe message naming the product from the product_name argument, with
 * two buttons that report back to the hosting result dialog. The third view sends further action
 * 2, and the first view goes through isDismissible, which sends further action 1; both close and
 * dismiss the result dialog. Only the first action to run reports anything.
 */
package app.tv.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tv.dialogs.getResultDialog
import app.tv.result.ResultDialogFragment
import app.ui.binding.SubscriptionContentBinding
import app.ui.dialog.BaseDialog
import com.kyivstar.tv.nonmarket.R
import state.check.EnableCheck

class UnsubscribePromoCompletedDialog : BaseDialog(), EnableCheck {

    private lateinit var layout: SubscriptionContentBinding

    /**
     * Set by whichever action runs first and never cleared, so at most one result is sent per
     * dialog instance.
     */
    private var actionHandled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = SubscriptionContentBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val product = arguments?.getString("product_name")
        layout.second.text = requireContext().getString(R.string.unsubscribe_complete_desc, product)

        layout.third.setOnClickListener {
            if (actionHandled) return@setOnClickListener
            actionHandled = true
            val resultDialog = getResultDialog() as ResultDialogFragment?
            resultDialog?.close("unsubscribe_promo_completed", Bundle().apply { putInt("further action", 2) }, false)
            resultDialog?.dismissSafely()
        }
        // The Boolean returned by isDismissible is ignored here.
        layout.first.setOnClickListener {
            isDismissible()
        }
    }

    override fun onStart() {
        super.onStart()
        // Focus starts on the further action 2 button each time the dialog starts.
        layout.third.requestFocus()
    }

    /**
     * Returns true on the first call even when no result dialog is found, and false on every later
     * call or after the other button ran.
     */
    override fun isDismissible(): Boolean {
        if (actionHandled) return false
        actionHandled = true
        val resultDialog = getResultDialog()
        if (resultDialog != null) {
            // Report the completed action to the hosting dialog, then close it
            val host = resultDialog as ResultDialogFragment
            val bundle = Bundle()
            bundle.putInt("further action", 1)
            host.close("unsubscribe_promo_completed", bundle, false)
            host.dismissSafely()
        }
        return true
    }
}
