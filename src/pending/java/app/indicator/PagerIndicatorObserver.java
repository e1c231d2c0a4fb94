/*
 * Keeps a scrolling pager indicator's dot count in step with an attached adapter. Every adapter
 * change notification (range changed with or without payload, inserted, removed, moved) ignores
 * its position arguments and calls refreshDotCount. That method reads the current item count, sets
 * the indicator's dots to it, and then asks the attacher to refresh.
 */
package app.indicator;

import recycler.AdapterObserver;
import recycler.PagerAttacher;
import recycler.RecyclerAdapterBase;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorObserver extends AdapterObserver {
    public final ScrollingPagerIndicator indicator;
    public final PagerAttacher adapter;

    public PagerIndicatorObserver(PagerAttacher adapter, ScrollingPagerIndicator indicator) {
        this.adapter = adapter;
        this.indicator = indicator;
    }

    @Override
    public final void refreshDotCount() {
        PagerAttacher adapter = this.adapter;
        // attachedAdapter must be a RecyclerAdapterBase, otherwise the cast fails; for example,
        // inserting 3 items into 5 yields a count of 8 and 8 dots.
        int count = ((RecyclerAdapterBase) adapter.attachedAdapter).getItemCount();
        this.indicator.setDotCount(count);
        // Runs after setDotCount, so the refresh sees the updated number of dots.
        adapter.refresh();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        refreshDotCount();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, Object payload, int itemCount) {
        refreshDotCount();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        refreshDotCount();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        refreshDotCount();
    }

    @Override
    public final void onItemRangeMoved(int positionStart, int itemCount) {
        refreshDotCount();
    }
}
