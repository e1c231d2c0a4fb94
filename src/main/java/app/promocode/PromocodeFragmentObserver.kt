package app.promocode

import androidx.core.os.bundleOf
import androidx.leanback.app.GuidedStepSupportFragment
import com.ixdezo.android.domain.exception.PromoCodeError
import com.ixdezo.tv.ui.promocode.PromocodeFragment
import com.ixdezo.tv.ui.view.TvEditText
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import promocode.tv.ui.PromocodeErrorFragment
import promocode.tv.ui.PromocodeErrorStylistFragment
import promocode.tv.ui.PromocodeSuccessFragment
import promoscreen.PromocodeResult

/**
 * The promo code entry's observers: kind 0 takes the loading flag (the confirm button waits while
 * a request runs), kind 1 the result (the empty field is marked, an activated code opens the
 * success step, a refused code the error step that returns to the entry, any other failure the
 * error step that closes the screen).
 */
class PromocodeFragmentObserver(private val fragment: PromocodeFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding?.button?.isEnabled = value != true
            else -> when (val result = value as PromocodeResult) {
                PromocodeResult.EMPTY_INPUT -> (fragment.binding?.thirdView as TvEditText?)?.showError(null)
                is PromocodeResult.Activated -> open(
                    PromocodeSuccessFragment().apply {
                        arguments = bundleOf(
                            "productId" to result.data.productId,
                            "productName" to result.data.productName,
                            "productDate" to DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(result.data.productEndDate))
                        )
                    }
                )
                is PromocodeResult.Rejected -> open(
                    if (result.error is PromoCodeError) {
                        PromocodeErrorStylistFragment().apply { arguments = bundleOf("keyErrorTitle" to result.error.message) }
                    } else {
                        PromocodeErrorFragment()
                    }
                )
            }
        }
    }

    private fun open(step: GuidedStepSupportFragment) {
        // Nothing is opened once the entry step has left its activity.
        if (fragment.isAdded) GuidedStepSupportFragment.add(fragment.parentFragmentManager, step)
    }
}
