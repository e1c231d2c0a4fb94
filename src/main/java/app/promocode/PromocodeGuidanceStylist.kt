package app.promocode

import androidx.leanback.widget.GuidanceStylist
import com.kyivstar.tv.nonmarket.R

/**
 * The guidance side of the promo code steps: the entry step (kind 0), the error that closes the
 * screen (1) and the error that returns to the entry (2). All three use the promo guidance layout,
 * whose container and title the steps pair in their transitions.
 */
class PromocodeGuidanceStylist(val kind: Int) : GuidanceStylist() {

    override fun onProvideLayoutId(): Int = R.layout.guidance_promo
}
