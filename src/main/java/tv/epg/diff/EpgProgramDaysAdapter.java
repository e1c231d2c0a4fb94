/*
 * Adapter for the EPG days column. When a day preview gains focus, it moves the separate programs
 * list to that same preview. It reads the parent grid fragment from its owning fragment, finds the
 * programs fragment and its adapter, looks up the focused preview there, and calls onDayChanged
 * with the programs recycler. It then records the focused position and view and marks the
 * background as selected.
 */
package tv.epg.diff;

import android.view.View;

import app.epg.presentation.EpgProgramAdapter;
import app.epg.ui.EPGGridFragment;
import app.formatting.NordeRoHelpers;
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState;
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BaseEpgAdapter;
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview;
import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment;
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment;
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;
import ui.tv.fragment.BaseTvFragment;

public final class EpgProgramDaysAdapter extends BaseEpgAdapter {

    public final EPGDaysProgramFragment fragment;

    public EpgProgramDaysAdapter(EPGDaysProgramFragment fragment, WidgetBinderAdapter channelLookup) {
        // List updates are compared by EpgPreviewDiffCallback through the base adapter's differ.
        super(new EpgPreviewDiffCallback(), channelLookup);
        this.fragment = fragment;
    }

    @Override
    public final void onPreviewFocused(View view, EpgBasePreview preview, int position) {
        EpgBasePreview.ProgramDaysPreview focusPreview = (EpgBasePreview.ProgramDaysPreview) preview;
        // Empty day previews are ignored entirely, so focus position, view and background stay as
        // they were.
        if (focusPreview instanceof EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview) {
            return;
        }
        // Compares the focused preview's start time with the item currently at position in the
        // differ's list; the result only picks which message is logged, and both branches then do
        // the same sync.
        if (focusPreview.getStartTime() > ((EpgBasePreview.ProgramDaysPreview) differ.getCurrentList().get(position)).getStartTime()) {
            timber.log.Timber.d("Program adapter down");
            BaseTvFragment daysProgramFragment = (EPGDaysProgramFragment) fragment;
            EPGGridFragment epgGridFragment = daysProgramFragment.getCallbackHost();
            // Without an attached host grid fragment, the programs list is not synced, but the
            // focus state below is still updated.
            if (epgGridFragment != null) {
                EPGProgramsFragment programsFragment = NordeRoHelpers.findProgramsFragment(epgGridFragment);
                EpgProgramAdapter epgProgramAdapter = programsFragment.getProgramsAdapter();
                androidx.leanback.widget.BaseGridView verticalGridView = programsFragment.getLayout().channelProgramRecycler;
                int index = epgProgramAdapter.indexOfPreview(focusPreview);
                // -1 means the programs adapter does not hold this preview, so its day is not
                // changed.
                if (index != -1) {
                    epgProgramAdapter.onDayChanged(verticalGridView, index);
                }
            }
        } else {
            timber.log.Timber.d("Program adapter top");
            BaseTvFragment daysProgramFragment = (EPGDaysProgramFragment) fragment;
            EPGGridFragment epgGridFragment = daysProgramFragment.getCallbackHost();
            if (epgGridFragment != null) {
                EPGProgramsFragment programsFragment = NordeRoHelpers.findProgramsFragment(epgGridFragment);
                EpgProgramAdapter epgProgramAdapter = programsFragment.getProgramsAdapter();
                androidx.leanback.widget.BaseGridView verticalGridView = programsFragment.getLayout().channelProgramRecycler;
                int index = epgProgramAdapter.indexOfPreview(focusPreview);
                if (index != -1) {
                    epgProgramAdapter.onDayChanged(verticalGridView, index);
                }
            }
        }
        // These calls run after the sync on every non-empty focus, whichever branch was taken.
        setFocusedPosition(position);
        setFocusedView(view);
        applyBackgroundState(BackgroundSelectedState.SelectedState.INSTANCE);
    }

    @Override
    public final void onSelected() {

    }

    @Override
    public final void onUnselected() {

    }
}
