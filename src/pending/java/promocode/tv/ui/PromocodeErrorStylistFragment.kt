package promocode.tv.ui

import android.os.Bundle
import android.view.View
import androidx.leanback.app.i_2
import androidx.leanback.widget.GuidedActionsStylist as c0
import androidx.leanback.widget.t0_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.promocode.PromocodeActivity
import app.promocode.PromocodeGuidanceStylist
import javax.inject.Inject

/**
 * Error variant that pops back to the previous fragment instead of finishing the activity, so the
 * user can retry.
 */
class PromocodeErrorStylistFragment : ContentAreaClickHandler(), View.OnClickListener {

    @Inject
    lateinit var navigator: ActivityNavigator

    /**
     * Same shared-element names as the other promocode steps so the transition can pair the views.
     */
    override fun E1(transaction: u5.a_2, fragment: i_2) {
        val binding = fragment.h0 ?: return

        transaction.c(binding.findViewById(R.id.guidancePromoContainer), "promoStylistRoot")
        transaction.c(binding.findViewById(R.id.guidancePromoTitle), "promoStylistTitle")
        transaction.c(binding.findViewById(R.id.promoEnterContainer), "promoActionRoot")
        transaction.c(binding.findViewById(R.id.promoEnterSupportStart), "promoActionSupportStart")
        transaction.c(binding.findViewById(R.id.promoEnterSupportEnd), "promoActionSupportEnd")
    }

    override fun G1(): t0_2 {
        // Passes itself so the stylist can read the error title from this fragment's arguments.
        return PromocodeErrorGuidanceStylist(this)
    }

    override fun I1(): c0 {
        return PromocodeGuidanceStylist(2)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<View>(R.id.promoErrorConfirmButton).setOnClickListener(this)
    }

    /**
     * Nothing happens when no promocode activity is pending.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.promoErrorConfirmButton -> {
                (navigator.pendingResult as PromocodeActivity?)?.supportFragmentManager?.W()
            }
        }
    }
}
