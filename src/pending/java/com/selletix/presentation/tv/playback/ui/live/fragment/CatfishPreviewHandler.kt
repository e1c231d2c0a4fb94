/*
 * Turns a catfish preview into a child fragment in the playback catfish container, hiding the live
 * controls first. Promo, Blocked and Verification previews get a new fragment whose arguments hold
 * the preview and the screen info. Registration stores null in the fragment's catfish slot and
 * changes no view. A displaced catfish fragment loses its listener before the new one is wired to
 * the playback fragment and committed.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import android.os.Bundle
import ui.tv.catfish.CatfishFragment
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsScreenInfoModel
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import fragmenttx.FragmentTransactionBuilder

class CatfishPreviewHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val preview = p1 as CatfishPreview
        val b1 = receiver.controlGlueFragment as LiveControlGlueFragment?
        if (b1 != null) {
            b1.setControlsVisible(false)
        }
        val bVar2: CatfishFragment? = when (preview) {
            is CatfishPreview.Promo, is CatfishPreview.Blocked, is CatfishPreview.Verification -> {
                // Falls back to an empty uuid when the current state has no asset.
                val uuid = receiver.viewModel().currentState().asset?.uuid ?: ""
                val screenInfo = AnalyticsScreenInfoModel(uuid, 1)
                val fragment = CatfishFragment()
                val bundle = Bundle()
                bundle.putParcelable("arg_catfish_data", preview)
                bundle.putParcelable("arg_screen_info", screenInfo)
                fragment.arguments = bundle
                fragment
            }
            is CatfishPreview.Registration -> {
                null
            }
            else -> {
                // Any subtype not listed above throws.
                throw NoWhenBranchMatchedException()
            }
        }
        val context = receiver
        // This is stored even when null, so a Registration preview clears the reference to an
        // earlier catfish.
        context.catfishFragment = bVar2
        if (bVar2 != null) {
            context.router()
            val fragmentManager = context.childFragmentManager
            val fragment2 = fragmentManager.findFragmentById(R.id.playbackCatfishContainer) as? CatfishFragment
            if (fragment2 != null) {
                // The old fragment is unhooked so it no longer calls back into the playback
                // fragment after it is replaced.
                fragment2.catfishListener = null
            }
            bVar2.catfishListener = context
            val transaction = FragmentTransactionBuilder(fragmentManager)
            transaction.replace(R.id.playbackCatfishContainer, bVar2, CatfishFragment::class.simpleName)
            transaction.commit()
            // Keep focus away from the player views while the catfish is shown
            context.binding().playerContainer.descendantFocusability = 393216
        }
    }
}
