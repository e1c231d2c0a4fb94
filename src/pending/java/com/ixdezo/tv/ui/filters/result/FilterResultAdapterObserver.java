/*
 * Reacts to items being inserted into the filter result adapter. When NavigationState reports the
 * fragment's state as safe, it launches work on the main dispatcher in the fragment's lifecycle
 * scope.
 */
package com.ixdezo.tv.ui.filters.result;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import recycler.AdapterDataObserver;

import mainthread.MainDispatcher;

import app.subscription3.NavigationState;

import schedulers.DefaultScheduler;

public final class FilterResultAdapterObserver extends AdapterDataObserver {
    public final FilterDialogResultFragment fragment;

    public FilterResultAdapterObserver(FilterDialogResultFragment filterDialogResultFragment) {
        this.fragment = filterDialogResultFragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Every insertion leads to the same block, whatever its start position or count.
        FilterDialogResultFragment fragment = this.fragment;
        if (NavigationState.isStateSafe(fragment)) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
            DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
            // The lifecycle scope cancels this block when the fragment is destroyed.
            BuildersKt.launch(scope, MainDispatcher.INSTANCE, CoroutineStart.DEFAULT, new FilterDialogResultFragment$initAdapterDataObserver$1$onItemRangeInserted$1(fragment, null));
        }
    }
}
