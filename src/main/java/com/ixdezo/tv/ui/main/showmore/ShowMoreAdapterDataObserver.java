package com.ixdezo.tv.ui.main.showmore;

import androidx.lifecycle.LifecycleOwnerKt;

import gn0.z_2;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

public final class ShowMoreAdapterDataObserver extends AdapterDataObserver {
    public final ShowMoreAssetsFragment fragment;

    public ShowMoreAdapterDataObserver(ShowMoreAssetsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only inserts are handled here; the follow-up coroutine runs on the fragment's lifecycle
     * scope and is skipped while the fragment is not added.
     */
    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        ShowMoreAssetsFragment showMoreAssetsFragment = this.fragment;
        if (showMoreAssetsFragment.isAdded()) {
            z_2.r(LifecycleOwnerKt.getLifecycleScope(showMoreAssetsFragment), kotlinx.coroutines.Dispatchers.getMain(), null, new ShowMoreAssetsFragmentInitAdapterDataObserver1OnItemRangeInserted1(itemCount, showMoreAssetsFragment), 2);
        }
    }
}
