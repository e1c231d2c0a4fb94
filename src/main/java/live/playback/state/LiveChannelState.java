/*
 * Mutable holder for a live channel's playback view: its LiveState, playing and loading flags,
 * position, and a boxed duration that may be null.
 */
package live.playback.state;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.playback.controls.live.model.LiveState;

public final class LiveChannelState {
    public LiveState liveState;
    public boolean isPlaying;
    public d_2 playerImage;
    public boolean isLoading;
    public long position;
    public Long duration;
}
