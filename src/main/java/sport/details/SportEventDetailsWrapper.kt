/*
 * Holds sport event details with two spannable builders, one for content and one for rating info.
 * EMPTY supplies a placeholder made from SportEventDetails.EMPTY and new builders.
 */
package sport.details

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails
import com.ixdezo.android.core.objects.SpannableBuilder

data class SportEventDetailsWrapper(
    val sportEventDetails: SportEventDetails,
    val content: SpannableBuilder,
    val ratingInfo: SpannableBuilder
) {
    companion object {
        val EMPTY = SportEventDetailsWrapper(
            SportEventDetails.EMPTY,
            SpannableBuilder(),
            SpannableBuilder()
        )
    }
}
