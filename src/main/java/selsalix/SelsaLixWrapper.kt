/*
 * Pairs a SelsaLix with two SpannableBuilder texts, content and rating info, so they travel
 * together as one immutable value with value equality.
 */
package selsalix

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.ixdezo.android.core.objects.SpannableBuilder

data class SelsaLixWrapper(
    val selsaLix: SelsaLix,
    val content: SpannableBuilder,
    val ratingInfo: SpannableBuilder,
) {

    companion object {
        /**
         * Placeholder built from SelsaLix.EMPTY and empty builders.
         */
        val DEFAULT = SelsaLixWrapper(SelsaLix.EMPTY, SpannableBuilder(), SpannableBuilder())
    }
}
