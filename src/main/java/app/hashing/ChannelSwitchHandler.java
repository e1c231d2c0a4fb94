package app.hashing;

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.backfill.ChannelList;
 import app.state3.NextChannelUnavailableEvent;
 import app.state3.SelectedChannel;
 import app.thunk.ThunkInvoker;
 import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent;
 import com.selletix.presentation.tv.playback.ui.base.player.PlaybackViewModel;
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel;
*/
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher;
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.live.LiveChannel;
*/

/**
 * One callback class serves several channel-switch steps. The kind field picks the step, and every
 * path returns the same constant.
 */
public final class ChannelSwitchHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ChannelSwitcher switcher;

    public ChannelSwitchHandler(ChannelSwitcher channelSwitcher, int i) {
        this.kind = i;
        this.switcher = channelSwitcher;
    }

    @Override // kk0.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
// Piece: kinds 0 to 3 and the default kind (channel switch steps); no line of the tree constructs a ChannelSwitchHandler. Waits in src/pending/java.
/*
            // On subscription, tell the live playback view model that a channel change has
            // started.
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                ChannelSwitcher channelSwitcher = this.switcher;
                ((LivePlaybackViewModel) (ChannelSwitchContract) channelSwitcher.getPlaybackViewModel()).onChannelChangeStarted(true);
                break;
            // Failure to get the next channel is logged. A NextChannelUnavailableEvent is posted
            // only if a view model is attached.
            case 1:
                Throwable error = (Throwable) obj;
                timber.log.Timber.e(error);
                PlaybackViewModel basePlayerViewModel = this.switcher.getPlaybackViewModel();
                if (basePlayerViewModel != null) {
                    basePlayerViewModel.eventLiveData.postValue(NextChannelUnavailableEvent.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            // A null channel in the list result means no switch happens.
            case 2:
                LiveChannel channel = (LiveChannel) ((ChannelList) obj).value;
                if (channel != null) {
                    String uuid = channel.getUuid();
                    ChannelSwitcher channelSwitcher2 = this.switcher;
                    // isPurchased may be null, so only an explicit TRUE counts as purchased.
                    channelSwitcher2.switchTo(new SelectedChannel(uuid, channelSwitcher2.getSource(), channel.isProtected(), kotlin.jvm.internal.Intrinsics.areEqual(channel.isPurchased(), Boolean.TRUE)), channel, true);
                }
                return kotlin.Unit.INSTANCE;
            // When loading fails, playback is marked failed and ProblemWhenLoadingNextChannelEvent
            // is posted, both only with a view model attached. The message is logged either way.
            case 3:
                Throwable error2 = (Throwable) obj;
                ChannelSwitcher channelSwitcher3 = this.switcher;
                LivePlaybackViewModel livePlaybackViewModel = channelSwitcher3.getPlaybackViewModel();
                if (livePlaybackViewModel != null) {
                    livePlaybackViewModel.playbackIsFailed(new ThunkInvoker(channelSwitcher3, 1));
                    livePlaybackViewModel.eventLiveData.postValue(new PlayActionEvent.ProblemWhenLoadingNextChannelEvent());
                }
                timber.log.Timber.w(error2.getLocalizedMessage());
                break;
            // Behaves exactly like kind 2. Every kind above 3 lands here.
            default:
                LiveChannel channel2 = (LiveChannel) ((ChannelList) obj).value;
                if (channel2 != null) {
                    String uuid2 = channel2.getUuid();
                    ChannelSwitcher channelSwitcher4 = this.switcher;
                    channelSwitcher4.switchTo(new SelectedChannel(uuid2, channelSwitcher4.getSource(), channel2.isProtected(), kotlin.jvm.internal.Intrinsics.areEqual(channel2.isPurchased(), Boolean.TRUE)), channel2, true);
                }
                return kotlin.Unit.INSTANCE;
*/
        }
        return kotlin.Unit.INSTANCE;
    }
}
