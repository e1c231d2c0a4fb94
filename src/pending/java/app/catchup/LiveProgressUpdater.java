package app.catchup;

import app.ui.binding.IncludedLayoutBinding;

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar;
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment;

import app.playback.live.SeekInLiveController;

public final class LiveProgressUpdater {

    public final LiveControlGlueFragment fragment;

    public LiveProgressUpdater(LiveControlGlueFragment liveControlGlueFragment) {
        this.fragment = liveControlGlueFragment;
    }

    public final void updatePosition(long position) {
        SeekInLiveController seekController = (SeekInLiveController) this.fragment.getControlGlueInjection().seekController;
        seekController.liveEdge = position;
        // Maps position onto the full int range. Position 30 with duration 60 gives 1073741823.
        int progress = (int) (((double) position / seekController.duration) * 2.147483647E9d);
        AbstractControlGlueFragment controlGlueFragment = seekController.controls;
        // The seek bar is updated only while both controls and binding exist. liveWindow and the
        // markers are updated regardless.
        if (controlGlueFragment != null) {
            IncludedLayoutBinding includedLayoutBinding = controlGlueFragment.seekBarBinding;
            if (includedLayoutBinding != null) {
                ((AppSeekBar) includedLayoutBinding.seekBarView).setLiveProgress(progress);
            }
        }
        seekController.liveWindow.progress = progress;
        seekController.updateLiveEdgeMarkers();
    }
}
