/*
 * Handles dialog-related values coming from onViewCreated. For DeviceRegisterDialogInfo it makes
 * the glue's primary and secondary control rows visible and marks a finish test as pending. Then,
 * when content is visible and no non-overlay fragments are counted, it logs ad banner visibility
 * and navigates through the promo purchase manager if that manager is not already enabled.
 * CategoryUseCase hides controls for the guide, and ContentAreaClickHandler does nothing.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import android.view.View
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import gm.BaseDialogFragment
import gm.CategoryUseCase
import gm.ContentAreaClickHandler
import gm.DeviceRegisterDialogInfo
import sz.SourceChangedEvent
import uz.BlankRowPreviewCreator
import uz.ContentGroupEventAllPreviewCreator

/**
 * Function reference used inside onViewCreated
 * for handling a BaseDialogFragment value.
 */
private class LivePlaybackFragmentOnViewCreated5(
    private val receiver: LivePlaybackFragment
) : kotlin.jvm.functions.Function1<BaseDialogFragment, Unit> {

    override fun invoke(p0: BaseDialogFragment) {
        when (p0) {
            DeviceRegisterDialogInfo -> {
                // Safe cast, so a glue of another type or missing button bindings skips the
                // visibility change without failing.
                val glue = receiver.controlGlueFragment as? LiveControlGlueFragment
                glue?.buttonsBinding?.let { buttons ->
                    buttons.primaryControls.visibility = View.VISIBLE
                    buttons.secondaryControls.visibility = View.VISIBLE
                }

                receiver.isFinishTestPending = true

                if (!receiver.isContentHidden &&
                    receiver.countNonOverlayFragments() <= 0
                ) {
                    receiver.logAdBannerVisibility()

                    if (!receiver.promoPurchaseResultNavigationManager.enabled) {
                        // The same state object is applied to the controls first and then passed
                        // to navigate, so both see one state.
                        BlankRowPreviewCreator.let { state ->
                            receiver.applyControlState(state, false, false)
                            receiver.promoPurchaseResultNavigationManager
                                .navigate(
                                    SourceChangedEvent(
                                        ContentGroupEventAllPreviewCreator
                                    ),
                                    false,
                                    state
                                )
                        }
                    }
                }
            }

            CategoryUseCase ->
                receiver.hideControlsForEpg()

            ContentAreaClickHandler -> {
            }
        }
    }
}
