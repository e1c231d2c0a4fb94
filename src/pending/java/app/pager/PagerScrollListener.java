/*
 * Scroll listener with two behaviours, chosen by constructor. Mode 0 watches the home grid's
 * RecyclerView and posts a handler once scrolling stops. Mode 1 keeps a ScrollingPagerIndicator in
 * step with a PageTracker: it refreshes the tracker on each scroll step and syncs the dots when
 * scrolling stops. The view and target fields change type with mode and are cast back in each
 * callback.
 */
package app.pager;

import app.ContentAreaClickHandler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import homegrid.callbacks.HomeGridProvider;

import recycler.PageTracker;
import recycler.RecyclerAdapterBase;
import recycler.ScrollListener;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerScrollListener extends ScrollListener {
    public final int mode;
    public final View view;
    public final Object target;

    public PagerScrollListener(RecyclerView recyclerView, HomeGridProvider homeGridProvider) {

        super();
        this.mode = 0;
        this.view = recyclerView;
        this.target = homeGridProvider;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.mode) {
            case 0:
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE. The handler is posted rather than
                // run, so it executes after this callback returns.
                if (newState == 0) {
                    RecyclerView recyclerView2 = (RecyclerView) this.view;
                    HomeGridProvider homeGridProvider = (HomeGridProvider) this.target;
                    recyclerView2.post(new ContentAreaClickHandler(recyclerView2, this, homeGridProvider, 9));
                    return;
                }
                return;
            // Reached for mode 1 and for any other mode value.
            default:
                ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) this.view;
                PageTracker pageTracker = (PageTracker) this.target;

            // Acts only when scrolling is idle and the tracker reports a position other than -1.
            // The dot count is reset from the adapter's item count first. The position is applied
            // only inside that count: with 5 items, position 5 leaves the indicator's current
            // position unchanged.
            if (newState == 0 && pageTracker.currentPosition() != -1) {
                int adapterPosition = pageTracker.currentPosition();

                if (adapterPosition != -1) {
                    scrollingPagerIndicator.setDotCount(((RecyclerAdapterBase) pageTracker.adapter).itemCount());

                    if (adapterPosition < ((RecyclerAdapterBase) pageTracker.adapter).itemCount()) {
                        scrollingPagerIndicator.setCurrentPosition(adapterPosition);
                    }
                }
                return;
            }
            return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int distX, int distY) {
        switch (this.mode){
            default:
                return;
            // Only mode 1 reacts to scroll deltas, refreshing the tracker on every scroll step.
            case 1:
                ((PageTracker)this.target).update();
        }
    }

    public PagerScrollListener(PageTracker pageTracker, ScrollingPagerIndicator scrollingPagerIndicator) {

        super();
        this.mode = 1;
        this.target = pageTracker;
        this.view = scrollingPagerIndicator;
    }
}
