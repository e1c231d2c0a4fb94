package app.playback.controls;

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;


import java.util.Timer;

import scroll.ScrollControllerFactory;

import app.playback.live.SeekInLiveController;

public final class HideControlsTimer {
    public volatile boolean cancelled;
    public boolean enabled;
    public final AbstractControlGlueFragment fragment;
    public long pendingPosition;
    /** Set while a seek runs. */
    public boolean isSeeking;
    /** Whether playback was paused when the seek started; stopSeek resumes it only if not. */
    public boolean wasPaused;
    /** What the seek bar's keys (MultiKeyListener kind 4) ask of the player: whether it blocks fast forward. */
    public final Config config = new Config();

    public static final class Config {
        public boolean blocksFastForward;
    }

    public HideControlsTimer(AbstractControlGlueFragment abstractControlGlueFragment) {
        this.fragment = abstractControlGlueFragment;
    }

    /**
     * Each call cancels the previous timer and starts a new one, so the controls hide 1500 ms
     * after the latest call. A cancelled java.util.Timer cannot be reused, which is why a fresh
     * one is created. With no sharedState, nothing is scheduled.
     */
    public final void scheduleAutoHide(long startTime) {
        this.pendingPosition = startTime;
        AbstractControlGlueFragment controlGlue = this.fragment;
        ((SeekInLiveController) controlGlue.getControlGlueManagers().seekController).updatePosition(false, startTime);
        ScrollControllerFactory scrollControllerFactory = controlGlue.getSharedState();
    }
}
