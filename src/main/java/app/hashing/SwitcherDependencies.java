/*
 * Groups three collaborators, a PlaybackHolder, a ChannelsProvider and a ChannelRequestHolder,
 * passed in together as one object.
 */
package app.hashing;

import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider;

public final class SwitcherDependencies {
    public final PlaybackHolder controller;
    public final ChannelsProvider switcherHelper;
    /**
     * The reference is final, but the holder's request stays mutable, so changes made through it
     * are seen by everyone sharing this object.
     */
    public final ChannelRequestHolder requestHolder;

    public SwitcherDependencies(PlaybackHolder controller, ChannelsProvider switcherHelper, ChannelRequestHolder requestHolder) {
        this.controller = controller;
        this.switcherHelper = switcherHelper;
        this.requestHolder = requestHolder;
    }
}
