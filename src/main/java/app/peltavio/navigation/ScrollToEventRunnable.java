/*
 * Applies a loaded events state to the fragment's list: it clears the loading state, marks the
 * selected row and, when scroll is set, moves the list to the selected event.
 */
package app.peltavio.navigation;

import app.events.adapter.PeltaVioPreviewAdapter;
import scroll.ScrollToPositionTask;
import app.content.route.ContentWrapper;
import app.content.route.ContentRoute;
import app.content.route.EntryNode;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView;
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment;


public final class ScrollToEventRunnable implements Runnable {
    public final PeltaVioEventsFragment fragment;
    public final ContentWrapper state;
    public final boolean scroll;

    public ScrollToEventRunnable(PeltaVioEventsFragment fragment, ContentWrapper state, boolean scroll) {
        super();
        this.fragment = fragment;
        this.state = state;
        this.scroll = scroll;
    }

    @Override
    public final void run() {
        fragment.setLoadingState(false, true);
        PeltaVioPreviewAdapter adapter = fragment.getAdapter();
        // state must be an EntryNode, or this cast throws.
        EntryNode content = (EntryNode) state;
        ContentRoute selection = content.getContent();
        Integer a;
        int selectedIndex;
        // With no selection, or a selection without a position, the highlight falls back to row 0.
        if (selection != null && (a = selection.getPosition()) != null) {
            selectedIndex = a;
        } else {
            selectedIndex = 0;
        }
        adapter.setSelectedIndex(selectedIndex);
        // Item decorations are recomputed so they reflect the new selected index.
        fragment.getBinding().channelProgramRecycler.invalidateItemDecorations();
        if (scroll) {
            PeltaVioPreviewAdapter scrollAdapter = fragment.getAdapter();
            FastScrollVerticalRecycledView recycler = fragment.getBinding().channelProgramRecycler;
            // indexOf gives -1 when the event is absent, and Math.max turns that into 0; an event
            // at index 5 scrolls to 5.
            int scrollPosition = selection != null ? Math.max(0, content.getItems().indexOf(selection.getEvent())) : 0;
            recycler.scrollToPosition(scrollPosition);
            // After the immediate jump, a ScrollToPositionTask for the same position is posted to
            // the recycler's message queue and runs later on the UI thread.
            recycler.post(new ScrollToPositionTask(scrollAdapter, recycler, scrollPosition, false));
        }
    }
}
