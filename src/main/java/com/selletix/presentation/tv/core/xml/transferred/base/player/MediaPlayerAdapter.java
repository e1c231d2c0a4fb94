/*
 * Wraps an ExoPlayer for a control-glue screen. updatePlaybackState turns the player's state into
 * the isPlaying flag and notifies the listener. setProgressUpdatingEnabled starts or stops a
 * repeating progress task on an IO-backed scope. The listener is optional, and each callback
 * checks it for null.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.player;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.Job;
import gn0.i0_2;
import kotlinx.coroutines.Job;
import gn0.z_2;

import androidx.media3.common.Player;

import kotlinx.coroutines.CoroutineScope;


import glue.AuthRepository;

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;

public final class MediaPlayerAdapter {
    public final ExoPlayer player;
    public final Context context;
    public AuthRepository listener;
    public final Player.Listener progressUpdater;
    public boolean isPlaying;
    public final CoroutineScope scope;
    /**
     * Holds at most one progress task; a call with false leaves the cancelled job here.
     */
    public Job progressJob;

    public MediaPlayerAdapter(Context context, ExoPlayer exoPlayer) {
        this.player = exoPlayer;
        this.context = context;
        this.progressUpdater = new PlaybackStateListener(this);
        qn0.d_2 dispatchers = i0_2.a;
        this.scope = z_2.c(kotlinx.coroutines.Dispatchers.getIO().plus(z_2.d()));
    }

    public final void setProgressUpdatingEnabled(boolean enabled) {
        // Cancelling before relaunching means that calling with true twice restarts the loop
        // instead of running two copies.
        Job currentJob = this.progressJob;
        if (currentJob != null && currentJob.isActive()) {
            Job runningJob = this.progressJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }
        if (enabled) {
            this.progressJob = z_2.r(this.scope, null, null, ProgressUpdateLoopKt.progressUpdateTask(this), 3);
        }
    }

    public final void updatePlaybackState() {
        Player player = this.player;
        int playbackState = player.getPlaybackState();
        AuthRepository loader = this.listener;
        int currentState = player.getPlaybackState();
        boolean playing = true;
        // In Media3, state 1 is STATE_IDLE; buffering, ready and ended (2, 3, 4) all count as
        // playing here.
        if (currentState == 1) {
            playing = false;
        }
        // refreshDuration runs only when the flag flips, for example from idle to buffering, while
        // onStateChanged below runs on every call.
        if (this.isPlaying != playing) {
            this.isPlaying = playing;
            if (loader != null) {
                AbstractControlGlueFragment.refreshDuration((AbstractControlGlueFragment) loader.target);
            }
        }
        AuthRepository loader2 = this.listener;
        if (loader2 != null) {
            loader2.onStateChanged();
        }
        AuthRepository loader3 = this.listener;
        // State 4 is STATE_ENDED; playbackState was read before the listener callbacks ran, so it
        // holds the state from that moment.
        if (playbackState == 4 && loader3 != null) {
            ((AbstractControlGlueFragment) loader3.target).onControlsReady();
        }
    }
}
