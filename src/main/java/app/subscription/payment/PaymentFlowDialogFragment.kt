/*
 * Full-screen dialog that cannot be cancelled and hosts a PurchaseFlowFragment in a FrameLayout.
 * The layout's id is generated once and kept across recreation through saved state. onStart adds
 * the flow fragment only while the container is empty, and hands it the dialog's own arguments.
 * Results published under payment_flow_result on the child manager go to a MultiCallbackAdapter.
 * From outside, handleBackPress publishes the flow's pending result once and then dismisses the
 * dialog. closeDialog instead asks the flow to finish itself.
 */
package app.subscription.payment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import app.dialog.DialogWrapper
import base.BaseActivity
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import com.brimetec.data.network.wildfire.MultiCallbackAdapter

class PaymentFlowDialogFragment : DialogFragment() {

    /**
     * Generated at construction. onCreate replaces it with the saved id, so a restored child
     * fragment still finds its container.
     */
    private var savedContainerId: Int = View.generateViewId()

    val containerId: Int get() = savedContainerId

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity() as BaseActivity
        
        val dialog = DialogWrapper(this, activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = (dialog.context).let {
            FrameLayout(it).apply {
                id = containerId
            }
        }
        
        dialog.setContentView(layout)
        
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
            // -1 is MATCH_PARENT for both sizes. With the black background and NoDialogAnimation,
            // the dialog shows as a full page with no transition.
            setLayout(-1, -1)
            attributes?.windowAnimations = R.style.NoDialogAnimation
        }

        // The system back key does not dismiss the dialog on its own; closing goes through
        // handleBackPress or closeDialog.
        dialog.setCancelable(false)

        return dialog
    }

    /**
     * Returns false when no dialog is showing, so the caller handles back itself. Otherwise the
     * press is always consumed.
     */
    fun handleBackPress(): Boolean {
        return if (dialog?.isShowing == true) {
            val pushed = childFragmentManager.findFragmentById(containerId) as? PurchaseFlowFragment
            // While the flow fragment reports isEnabled, the press is consumed and the dialog
            // stays open.
            if (pushed != null && pushed.isEnabled()) return true

            val flowFragment = childFragmentManager.findFragmentById(containerId)
                    as? PurchaseFlowFragment
            // Publish the pending result before the dialog is dismissed.
            if (flowFragment != null && !flowFragment.resultPublished) {
                // The flag is set before publishing, so neither this method nor
                // PurchaseBackCallback publishes this fragment's result a second time.
                flowFragment.resultPublished = true
                val fragmentManager = flowFragment.parentFragmentManager
                val pair = flowFragment.pendingResult
                // pendingResult is a pair: its second item is copied into the bundle, and its
                // first item is added under payment_flow_action.
                val bundle = Bundle(pair.second)
                bundle.putString("payment_flow_action", pair.first)
                fragmentManager.setFragmentResult("payment_flow_result", bundle)
            }
            // Any exception from dismiss is swallowed, and the press is still reported as handled.
            runCatching { dismiss() }
            true
        } else {
            false
        }
    }

    /**
     * Ends the hosted flow as closed: the flow delivers its pending result (asking the receiver to
     * refresh its data when [needUpdate]). Without a hosted flow the dialog just goes away.
     */
    fun closeDialog(needUpdate: Boolean) {
        val flowFragment = childFragmentManager.findFragmentById(containerId) as? PurchaseFlowFragment
        if (flowFragment != null) {
            flowFragment.finishFlow(needUpdate)
        } else {
            runCatching { dismiss() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("payment_flow_container_id", savedContainerId)
    }

    /**
     * The saved id is read before super.onCreate, because that call restores the child fragments,
     * which must find the same container id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            savedContainerId = it.getInt("payment_flow_container_id", savedContainerId)
        }
        super.onCreate(savedInstanceState)
        // The listener sits on the child manager, because that is the flow fragment's
        // parentFragmentManager, where it publishes its results.
        childFragmentManager.setFragmentResultListener(
            "payment_flow_result",
            this,
            MultiCallbackAdapter(this, 7),
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        }
        // The flow is added only into an empty container, so a restored or already added flow
        // fragment is kept and no second one is stacked on it.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.commit {
                add(
                    containerId, PurchaseFlowFragment().apply { 
                        arguments = this@PaymentFlowDialogFragment.arguments
                    }
                )
            }
        }
    }

    companion object {
        /** The flow for topping up the account (the purchase flow reads "account_replenishment"). */
        fun newInstance(byReplenishment: Boolean): PaymentFlowDialogFragment = PaymentFlowDialogFragment().apply {
            arguments = Bundle().apply { putBoolean("account_replenishment", byReplenishment) }
        }
    }
}
