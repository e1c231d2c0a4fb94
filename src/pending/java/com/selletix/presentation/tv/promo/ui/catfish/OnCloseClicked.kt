/*
 * Records a failed age verification for this catfish.
 */
package com.selletix.presentation.tv.promo.ui.catfish

internal fun CatfishFragment.onCloseClicked() {
    runInIO {
        analyticsLogger().logAgeVerification(args.catfishId, passed = false)
    }
}
