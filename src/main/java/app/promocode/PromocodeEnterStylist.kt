package app.promocode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.GuidedActionsStylist
import app.ui.binding.MultiLayoutBinding
import com.ixdezo.tv.ui.promocode.PromocodeFragment
import com.ixdezo.tv.ui.view.TvEditText
import com.kyivstar.tv.nonmarket.R

/**
 * The actions side of the promo code entry step: the code field and the confirm button in place
 * of leanback's action list. The views are handed to the fragment as its binding (button: the
 * confirm button, third view: the code field).
 */
class PromocodeEnterStylist(private val fragment: PromocodeFragment) : GuidedActionsStylist() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The base view is built so the step's action list exists, but the promo entry is shown.
        super.onCreateView(inflater, container)
        val view = inflater.inflate(R.layout.actions_stylist_promo_enter, container, false) as ConstraintLayout
        val confirmButton = view.findViewById<AppCompatButton>(R.id.promoEnterConfirmButton)
        val codeInput = view.findViewById<TvEditText>(R.id.promoEnterInput)
        fragment.binding = MultiLayoutBinding(view, confirmButton, null, null, codeInput, 0)
        return view
    }
}
