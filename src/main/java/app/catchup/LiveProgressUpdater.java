/*
 * Forwards live position updates to the seek controller. It moves the live edge, turns the
 * position into a bar progress value, and pushes that value to the seek bar, the live window and
 * the edge markers.
 */
package app.catchup;

import bindings.SeekBarBinding;

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar;
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment;

import app.playback.live.SeekInLiveController;
import live.playback.state.ProgramLivePositionCallback;

public final class LiveProgressUpdater implements ProgramLivePositionCallback {

    public final LiveControlGlueFragment fragment;

    public LiveProgressUpdater(LiveControlGlueFragment liveControlGlueFragment) {
        this.fragment = liveControlGlueFragment;
    }

    @Override
    public final void onLivePositionChange(long position) {
        SeekInLiveController seekController = (SeekInLiveController) this.fragment.getControlGlueManagers().seekController;
        seekController.setLiveEdge(position);
        // Scales position over duration onto the range 0 to Integer.MAX_VALUE. For example, 30 of
        // 120 gives 0.25 times 2147483647, which truncates to 536870911. A position past the
        // duration clamps to Integer.MAX_VALUE in the cast.
        int progress = (int) (((double) position / seekController.getDuration()) * 2.147483647E9d);
        AbstractControlGlueFragment controlGlueFragment = seekController.getControls();
        // The seek bar is updated only when both the controls and their binding exist, while the
        // live window and the markers are updated regardless.
        if (controlGlueFragment != null) {
            SeekBarBinding includedLayoutBinding = controlGlueFragment.getSeekBarBinding();
            if (includedLayoutBinding != null) {
                ((AppSeekBar) includedLayoutBinding.getSeekBar()).setLiveProgress(progress);
            }
        }
        seekController.getLiveWindow().progress = progress;
        seekController.updateLiveEdgeMarkers();
    }
}
