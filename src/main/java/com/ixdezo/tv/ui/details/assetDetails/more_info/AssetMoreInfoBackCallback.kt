package com.ixdezo.tv.ui.details.assetDetails.more_info

import androidx.activity.OnBackPressedCallback

/**
 * Back on the more-info screen. The callback disables itself before re-dispatching, so the
 * forwarded press reaches the next handler instead of looping back here.
 */
internal class AssetMoreInfoBackCallback(
    private val fragment: AssetMoreInfoFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
