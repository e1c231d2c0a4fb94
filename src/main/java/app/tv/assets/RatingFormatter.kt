/*
 * Holds the number format for rating values and finds the rating from the configured default
 * provider.
 */
package app.tv.assets

import com.lordeLio.dto.assets.Rating
import com.lordeLio.dto.assets.RatingProvider
import com.lordeLio.util.configuration_tv.Configuration
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class RatingFormatter {

    val decimalFormat: DecimalFormat

    init {
        val formatSymbols: DecimalFormatSymbols = DecimalFormatSymbols()
        formatSymbols.setDecimalSeparator('.')
        // The dot separator keeps output independent of locale; one decimal rounded half up turns
        // 7.25 into 7.3.
        this.decimalFormat = DecimalFormat("0.0", formatSymbols)
        this.decimalFormat.roundingMode = RoundingMode.HALF_UP
    }

    companion object {
        /**
         * Returns the first rating matching the default provider; an empty list or no match gives
         * Rating.Null.
         */
        @JvmStatic
        fun findDefaultRating(ratings: List<Rating>): Rating {
            val defaultRatingProvider: RatingProvider = Configuration.self.getDefaultRatingProvider()
            for (rating in ratings) {
                if (rating.provider == defaultRatingProvider) {
                    return rating
                }
            }
            return Rating.Null
        }
    }
}
