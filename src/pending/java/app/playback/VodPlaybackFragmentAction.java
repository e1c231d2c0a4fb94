/*
 * Packs several VOD fragment callbacks into one Function0 chosen by kind. Kinds 1, 2 and 5 hide
 * the controls and ask the video view model to load the next episode, with kind 1 also resetting
 * the controls first; kind 0 clears bottomControlType; any other kind, such as the 6 that kind 4
 * schedules, hides the controls and loads the last episode of the previous season. Kinds 3 and 4
 * return the result of a call that runs a new instance of kind 5 or 6 after 800 ms on the view
 * model's scope, so their work happens later.
 */
package app.playback;

import androidx.lifecycle.ViewModelKt;

import app.version.Unit;

import com.google.android.gms.internal.measurement.x4_2;
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment;
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel;

import kotlin.jvm.functions.Function0;

public final class VodPlaybackFragmentAction implements Function0 {
    public final int kind;
    public final VodPlaybackFragment target;

    public VodPlaybackFragmentAction(VodPlaybackFragment vodPlaybackFragment, int i) {
        this.kind = i;
        this.target = vodPlaybackFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Every branch except 3 and 4 returns this Unit, since Function0 must return a result.
        Unit unit = Unit.INSTANCE;
        VodPlaybackFragment vodPlaybackFragment = this.target;
        switch (i) {
            case 0:
                vodPlaybackFragment.bottomControlType = null;
                return unit;
            case 1:
                int i2 = VodPlaybackFragment.defaultIndex;
                vodPlaybackFragment.hideControls();
                // The reset runs after the hide and before the next-episode load; kinds 2 and 5
                // skip it.
                vodPlaybackFragment.resetControls();
                VodPlaybackVideoViewModel.loadNextEpisodeIfNeeded(vodPlaybackFragment.getVideoViewModel(), 3);
                return unit;
            case 2:
                int i3 = VodPlaybackFragment.defaultIndex;
                vodPlaybackFragment.hideControls();
                VodPlaybackVideoViewModel.loadNextEpisodeIfNeeded(vodPlaybackFragment.getVideoViewModel(), 3);
                return unit;
            case 3:
                int i4 = VodPlaybackFragment.defaultIndex;
                // Runs action 5 after a delay of 800 ms.
                return x4_2.m(800L, ViewModelKt.getViewModelScope(vodPlaybackFragment.getVideoViewModel()).A, new VodPlaybackFragmentAction(vodPlaybackFragment, 5));
            case 4:
                int i5 = VodPlaybackFragment.defaultIndex;
                // Runs action 6 after a delay of 800 ms.
                return x4_2.m(800L, ViewModelKt.getViewModelScope(vodPlaybackFragment.getVideoViewModel()).A, new VodPlaybackFragmentAction(vodPlaybackFragment, 6));
            case 5:
                int i6 = VodPlaybackFragment.defaultIndex;
                vodPlaybackFragment.hideControls();
                VodPlaybackVideoViewModel.loadNextEpisodeIfNeeded(vodPlaybackFragment.getVideoViewModel(), 3);
                return unit;
            default:
                int i7 = VodPlaybackFragment.defaultIndex;
                vodPlaybackFragment.hideControls();
                vodPlaybackFragment.getVideoViewModel().loadPreviousSeasonLastEpisode();
                return unit;
        }
    }
}
