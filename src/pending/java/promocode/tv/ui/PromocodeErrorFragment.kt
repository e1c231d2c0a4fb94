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
 * Error step whose confirm button closes the whole promocode activity rather than returning to a
 * previous step.
 */
class PromocodeErrorFragment : ScrollState(), View.OnClickListener {

    @Inject
    lateinit var navigator: ActivityNavigator

    /**
     * Without an inflated view there is nothing to register, so the transition gets no shared
     * elements.
     */
    override fun E1(transaction: u5.a_2, fragment: i_2) {
        val binding = fragment.h0 ?: return

        // These names must match the ones used on the other side of the transition, or the views
        // will not be paired.
        transaction.c(binding.findViewById(R.id.guidancePromoContainer), "promoStylistRoot")
        transaction.c(binding.findViewById(R.id.guidancePromoTitle), "promoStylistTitle")
        transaction.c(binding.findViewById(R.id.promoEnterContainer), "promoActionRoot")
        transaction.c(binding.findViewById(R.id.promoEnterSupportStart), "promoActionSupportStart")
        transaction.c(binding.findViewById(R.id.promoEnterSupportEnd), "promoActionSupportEnd")
    }

    override fun G1(): t0_2 {
        return BaseDialogFragment()
    }

    override fun I1(): c0 {
        return PromocodeGuidanceStylist(1)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<View>(R.id.promoErrorConfirmButton).setOnClickListener(this)
    }

    /**
     * The activity cast is nullable, so a missing pending activity makes the click a no-op.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.promoErrorConfirmButton -> {
                (navigator.pendingResult as PromocodeActivity?)?.finish()
            }
        }
    }

}
