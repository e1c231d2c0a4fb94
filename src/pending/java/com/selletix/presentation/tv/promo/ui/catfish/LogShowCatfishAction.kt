/*
 * Logs a ShowAction for the shown preview, tagged with the fragment's catfishId and a location
 * chosen by preview kind.
 */
package com.selletix.presentation.tv.promo.ui.catfish

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import app.navigation.action.ShowAction

internal fun CatfishFragment.logShowCatfishAction(preview: CatfishPreview) {
    runInIO {
        // Registration gets an empty location. The when has no else, so a new preview kind needs a
        // branch here.
        analyticsLogger().logCatfishEvent(
            ShowAction(
                packageId = args.catfishId,
                screenLocationId =
                    when (preview) {
                        is CatfishPreview.Promo -> preview.banner.analyticsId
                        is CatfishPreview.Blocked -> "return_fttb_blocked"
                        is CatfishPreview.Verification -> "age_verification"
                        is CatfishPreview.Registration -> ""
                    },
            ),
        )
    }
}
