/*
 * A guided step whose confirm button finishes the promo code activity. The guidance and actions
 * panes come from the two stylist factories. onViewCreated wires the confirm button to onClick,
 * which reaches the activity through the navigator's pending data rather than through
 * requireActivity. Views tagged with fixed transition names let the step transition animate
 * matching views between steps.
 */
package promocode.tv.ui

import android.os.Bundle
import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist as c0
import androidx.leanback.widget.GuidedActionsStylist as t0_2
import androidx.fragment.app.FragmentTransaction
import app.crash.report.CrashReportDialog
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.promocode.PromocodeActivity
import app.promocode.PromocodeGuidanceStylist

class PromocodeErrorFragment : GuidedStepSupportFragment(), View.OnClickListener {

    // The promo code screen's navigator, read from the activity that shows this step.
    val navigator: CrashReportDialog
        get() = (requireActivity() as PromocodeActivity).navigator

    override fun onAddSharedElementTransition(transaction: FragmentTransaction, fragment: GuidedStepSupportFragment) {
        // With no view yet there is nothing to share, so the transaction is left without shared
        // elements.
        val binding = fragment.view ?: return

        // Each view is paired with a transition name; the entering step's views must carry the
        // same names to be matched.
        transaction.addSharedElement(binding.findViewById(R.id.guidancePromoContainer), "promoStylistRoot")
        transaction.addSharedElement(binding.findViewById(R.id.guidancePromoTitle), "promoStylistTitle")
        transaction.addSharedElement(binding.findViewById(R.id.promoEnterContainer), "promoActionRoot")
        transaction.addSharedElement(binding.findViewById(R.id.promoEnterSupportStart), "promoActionSupportStart")
        transaction.addSharedElement(binding.findViewById(R.id.promoEnterSupportEnd), "promoActionSupportEnd")
    }

    override fun onCreateActionsStylist(): t0_2 {
        return BaseDialogFragment()
    }

    override fun onCreateGuidanceStylist(): c0 {
        // The guidance pane is built with variant 1, where the stylist step uses 2.
        return PromocodeGuidanceStylist(1)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The button is looked up in the whole step view, so it may belong to either stylist's
        // layout.
        view.findViewById<View>(R.id.promoErrorConfirmButton).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Other ids are ignored. A null pending data means nothing is finished.
            R.id.promoErrorConfirmButton -> {
                (navigator.pendingData as PromocodeActivity?)?.finish()
            }
        }
    }

}
