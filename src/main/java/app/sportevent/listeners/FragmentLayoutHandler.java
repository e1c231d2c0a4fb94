/*
 * Scrolls a sport event details grid back to its first row once the view it listens to is next
 * laid out.
 */
package app.sportevent.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;

public final class FragmentLayoutHandler implements View.OnLayoutChangeListener {

    public final int mode;
    public final Object fragment;

    public FragmentLayoutHandler(Object fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                // Detaching first makes each registration fire once, so later layout passes of the
                // same view don't keep resetting the scroll.
                view.removeOnLayoutChangeListener(this);
                // Mode 0 needs the fragment to be a SportEventDetailsGridFragment; a null recycler
                // skips the scroll.
                AbstractHomeGridFragment abstractHomeGridFragment = (SportEventDetailsGridFragment) this.fragment;
                RecyclerView gridRecycler = abstractHomeGridFragment.getGridRecycler();
                if (gridRecycler != null) gridRecycler.scrollToPosition(0);
                return;
            default:
                // Only mode 0 is handled; any other mode ends in a NullPointerException.
                throw null;
        }
    }
}
