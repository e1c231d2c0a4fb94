/*
 * Records a passed age verification for this catfish.
 */
package com.selletix.presentation.tv.promo.ui.catfish

internal fun CatfishFragment.onAcceptClicked() {
    runInIO {
        analyticsLogger().logAgeVerification(args.catfishId, passed = true)
    }
}
