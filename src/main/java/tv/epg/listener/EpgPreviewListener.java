/*
 * Callbacks for channel click, focus and selection, program clicks on a nested ChannelPreview, and
 * argument-free refresh and scroll-end events.
 */
package tv.epg.listener;

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview;

public interface EpgPreviewListener {
    void onChannelClicked(EpgBasePreview.ChannelBasePreview channelBasePreview);

    void onChannelFocused(EpgBasePreview.ChannelBasePreview channelBasePreview);

    void onChannelSelected(EpgBasePreview.ChannelBasePreview channelBasePreview);

    void onProgramClicked(EpgBasePreview.ChannelBasePreview.ChannelPreview channelPreview);

    void onRefresh();

    void onScrollEnd();
}
