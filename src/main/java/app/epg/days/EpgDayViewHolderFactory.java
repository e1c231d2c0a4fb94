/*
 * Builds the holder for a days-list item after a focus move. When focus leaves to the left, it
 * hands focus back to the channel programs of the enclosing grid fragment and drops the day
 * highlight. The factory keeps the days fragment it was built with and reads that fragment's
 * parent, adapter and layout on each call.
 */
package app.epg.days;

import android.view.View;

import app.epg.ui.EPGGridFragment;
import app.state4.SimpleHolder;
import app.state5.HolderFactory;
import app.state5.ViewHolderWrapper;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState;
import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment;

public final class EpgDayViewHolderFactory implements HolderFactory {
    public final EPGDaysProgramFragment fragment;

    public EpgDayViewHolderFactory(EPGDaysProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SimpleHolder create(int direction, View contentView) {
        // 17 is View.FOCUS_LEFT
        if (direction == 17) {
            // requireParentFragment throws if the days fragment has no parent; a parent of any
            // other type just skips the focus request.
            androidx.fragment.app.Fragment activity = fragment.requireParentFragment();
            EPGGridFragment epgGridFragment;
            if (activity instanceof EPGGridFragment) {
                epgGridFragment = (EPGGridFragment) activity;
            } else {
                epgGridFragment = null;
            }
            if (epgGridFragment != null) {
                epgGridFragment.requestChannelProgramFocus();
            }
            fragment.getAdapter().applyBackgroundState(BackgroundSelectedState.LastFocusState.INSTANCE);
            fragment.getLayout().selectedDayItemBackground.getRoot().setBackgroundResource(R.drawable.bg_epg_cg_day_unselected_state);
            return new ViewHolderWrapper(contentView);
        }
        return new ViewHolderWrapper(contentView);
    }
}
