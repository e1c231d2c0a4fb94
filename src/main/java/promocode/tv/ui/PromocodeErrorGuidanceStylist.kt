/*
 * Builds the actions pane of a guided step as one title view, whose text comes from the host
 * fragment's arguments.
 */
package promocode.tv.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.GuidedActionsStylist as t0_2
import com.kyivstar.tv.nonmarket.R

class PromocodeErrorGuidanceStylist(val host: PromocodeErrorStylistFragment): t0_2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // The base view is built but not returned; the inflated custom layout replaces it.
        super.onCreateView(inflater, container)
        // Falls back to the string resource when there are no arguments or no keyErrorTitle entry.
        val title = host.arguments?.getString("keyErrorTitle") ?: host.getString(R.string.error_popup_explanation)
        val view = inflater.inflate(R.layout.actions_stylist_promo_error_general, container, false)
        view.findViewById<TextView>(R.id.promoErrorGeneralTitle).text = title
        return view
    }
}
