package promocode.tv.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.GuidedActionsStylist
import com.kyivstar.tv.nonmarket.R

/**
 * The actions side of the promo code error that closes the screen: the promo error layout with the
 * generic explanation as its title.
 */
class BaseDialogFragment : GuidedActionsStylist() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The base view is built so the step's action list exists, but the promo error is shown.
        super.onCreateView(inflater, container)
        val view = inflater.inflate(R.layout.actions_stylist_promo_error_general, container, false)
        view.findViewById<TextView>(R.id.promoErrorGeneralTitle).setText(R.string.error_popup_explanation)
        return view
    }
}
