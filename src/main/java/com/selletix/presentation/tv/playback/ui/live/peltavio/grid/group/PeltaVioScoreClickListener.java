/*
 * Forwards a score click to the content groups view model, but only while the view model's state
 * flow holds a ReadyState.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group;

import android.view.View;



import kotlin.reflect.KProperty;

import state.FlaggedValue;
import state.ReadyState;

public final class PeltaVioScoreClickListener implements View.OnClickListener {
    public final PeltaVioContentGroupsFragment fragment;

    public PeltaVioScoreClickListener(PeltaVioContentGroupsFragment peltaVioContentGroupsFragment) {
        this.fragment = peltaVioContentGroupsFragment;
    }

    @Override
    public final void onClick(View view) {
        PeltaVioContentGroupsViewModel viewModel = this.fragment.getViewModel();
        // In any other state, such as loading or error, the click is dropped instead of queued, so
        // the score is never requested against incomplete content.
        if (((FlaggedValue) viewModel.getStateFlow().getValue()) instanceof ReadyState) {
            viewModel.showScoreClicked();
        }
    }
}
