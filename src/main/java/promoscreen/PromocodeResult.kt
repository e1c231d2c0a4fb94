package promoscreen

import com.ixdezo.android.domain.model.promocode.PromoCodeData

/** The outcome of a promo code entry that the promo code screen shows. */
sealed class PromocodeResult {
    /** The code field was empty, so nothing was sent. */
    object EMPTY_INPUT : PromocodeResult()

    /** The server activated the code; [data] names the product it unlocked and until when. */
    data class Activated(val data: PromoCodeData) : PromocodeResult()

    /** The server refused the code (a PromoCodeError with its message), or the request failed. */
    data class Rejected(val error: Throwable) : PromocodeResult()
}
