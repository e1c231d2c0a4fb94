/*
 * Runnable that performs one step of switching the EPG programs grid between its skeleton
 * placeholder and hidden views. The step number fixed at construction picks the step. Steps 1 and
 * 2 only post a new runnable to programsView, so the visibility changes happen on a later pass of
 * the UI thread's queue.
 */
package app.epg2;

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment;

import kotlin.reflect.KProperty;

// Steps of showing and hiding the programs grid; steps 1 and 2 post the follow-up steps.
public final class EpgStepRunnable implements Runnable {
    public final int step;
    public final EPGProgramsFragment fragment;

    public EpgStepRunnable(EPGProgramsFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EPGProgramsFragment frag = fragment;
        switch (this.step) {
            // Step 0, queued by step 2, hides the skeleton and sets both the progress and programs
            // views to GONE (8).
            case 0:
                KProperty[] refs = EPGProgramsFragment.delegatedProperties;
                frag.hideSkeleton();
                frag.getLayout3().progressView.setVisibility(8);
                frag.getLayout3().programsView.setVisibility(8);
                break;
            case 1:
                KProperty[] refs2 = EPGProgramsFragment.delegatedProperties;
                // Step 1 queues step 3, which falls to the default branch and shows the skeleton.
                frag.getLayout3().programsView.post(new EpgStepRunnable(frag, 3));
                break;
            case 2:
                KProperty[] refs3 = EPGProgramsFragment.delegatedProperties;
                frag.getLayout3().programsView.post(new EpgStepRunnable(frag, 0));
                break;
            // Any step other than 0 to 2 ends here: both views become GONE, then the skeleton is
            // shown.
            default:
                KProperty[] refs4 = EPGProgramsFragment.delegatedProperties;
                frag.getLayout3().progressView.setVisibility(8);
                frag.getLayout3().programsView.setVisibility(8);
                frag.showSkeleton();
                break;
        }
    }
}
