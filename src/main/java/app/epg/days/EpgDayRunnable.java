package app.epg.days;

import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment;

import kotlin.reflect.KProperty;

public final class EpgDayRunnable implements Runnable {
    public final EPGDaysProgramFragment fragment;
    public final int mode;
    public final int dayIndex;

    public EpgDayRunnable(EPGDaysProgramFragment fragment, int dayIndex, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dayIndex = dayIndex;
    }

    // Mode 0 posts the same day to the grid again as mode 1, which scrolls to and selects it.
    @Override
    public final void run() {
        // Mode 0 waits one post on the grid before doing the work; any other value runs the
        // selection at once.
        switch (mode) {
            case 0:
                fragment.getLayout().programsDaysRecycler.post(new EpgDayRunnable(fragment, dayIndex, 1));
                return;
            default:
                // The day goes to the days screen's view model, whose observer scrolls the list to
                // it and moves the highlight, so the list and adapter agree on the day.
                fragment.getViewModel().getExposedLiveData().setValue(dayIndex);
                fragment.focusChangeListener.notifyChanged();
                fragment.scrollListener.notifyChanged();
                // The value 0 is View.VISIBLE; a hidden grid is shown only after the selected day
                // is in place.
                if (fragment.getLayout().programsDaysRecycler.getVisibility() != 0) {
                    fragment.getLayout().programsDaysRecycler.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
