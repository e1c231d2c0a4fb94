/*
 * A guided error step whose confirm button returns to the previous step instead of closing the
 * activity. Its actions pane comes from PromocodeErrorGuidanceStylist, which reads the title from
 * this fragment's arguments, so a custom title must be set before the view is created. The confirm
 * listener is attached in onViewCreated. onClick reaches the activity through the navigator's
 * pending data and pops the fragment back stack.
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

class PromocodeErrorStylistFragment : GuidedStepSupportFragment(), View.OnClickListener {

    // The promo code screen's navigator, read from the activity that shows this step.
    val navigator: CrashReportDialog
        get() = (requireActivity() as PromocodeActivity).navigator

    override fun onAddSharedElementTransition(transaction: FragmentTransaction, fragment: GuidedStepSupportFragment) {
        // With no view there is nothing to share, so no shared elements are added.
        val binding = fragment.view ?: return

        // These transition names must match the ones on the entering step's views for the
        // animation to pair them.
        transaction.addSharedElement(binding.findViewById(R.id.guidancePromoContainer), "promoStylistRoot")
        transaction.addSharedElement(binding.findViewById(R.id.guidancePromoTitle), "promoStylistTitle")
        transaction.addSharedElement(binding.findViewById(R.id.promoEnterContainer), "promoActionRoot")
        transaction.addSharedElement(binding.findViewById(R.id.promoEnterSupportStart), "promoActionSupportStart")
        transaction.addSharedElement(binding.findViewById(R.id.promoEnterSupportEnd), "promoActionSupportEnd")
    }

    override fun onCreateActionsStylist(): t0_2 {
        // Passes itself so the stylist can read keyErrorTitle from the arguments.
        return PromocodeErrorGuidanceStylist(this)
    }

    override fun onCreateGuidanceStylist(): c0 {
        return PromocodeGuidanceStylist(2)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<View>(R.id.promoErrorConfirmButton).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // popBackStack is asynchronous, so the previous step reappears after this handler
            // returns. A null pending data means nothing happens.
            R.id.promoErrorConfirmButton -> {
                (navigator.pendingData as PromocodeActivity?)?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
