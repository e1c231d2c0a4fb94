/*
 * Handles the apply click on the sorting screen. It reads the selected sorting from the fragment's
 * selection tracker and finds the enclosing SortingDialog. Through the dialog's view model it logs
 * the choice, then returns it as a fragment result and dismisses the dialog.
 */
package com.ixdezo.tv.ui.filters.sorting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.ixdezo.android.domain.model.menu.settings.language.Selectable;

import app.hilt.ui.SelectionTracker;
import app.hilt.ui.SortingContract;
import app.hilt.ui.SortingItem;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import base.BaseActivity;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.oneplusone.core.model.filter.Sorting;

public final class SortingApplyClickListener
implements View.OnClickListener {
    public final SortingFragment fragment;

    public SortingApplyClickListener(SortingFragment sortingFragment) {
        this.fragment = sortingFragment;
    }

    @Override
    public final void onClick(View view) {
        SortingFragment fragment = this.fragment;
        // getValue on the Kotlin Lazy creates the tracker the first time it is used.
        SelectionTracker state = (SelectionTracker) ((Lazy) fragment.getSelectionTrackerLazy()).getValue();
        List items = state.items;
        Selectable selectable;
        int position;
        // Nothing is selected when items is null or selectedPosition is negative; for example,
        // position -1 gives a null sorting, which is still sent below. A position at or past the
        // list size makes get throw.
        if (items != null && (position = state.selectedPosition) >= 0) {
            selectable = (Selectable) items.get(position);
        } else {
            selectable = null;
        }
        SortingItem item = (SortingItem) selectable;
        Sorting sorting;
        if (item != null) {
            sorting = item.getSorting();
        } else {
            sorting = null;
        }
        // Look for a SortingContract on this fragment and its parents, then on the activity
        Fragment current = fragment;
        Object found = current;
        // Walks up the parent fragments and stops at the first SortingDialog; when the chain runs
        // out, the activity is used only if it implements SortingContract, otherwise the result is
        // null.
        while (true) {
            if (found == null) {
                BaseActivity activity = fragment.getBaseActivity();
                found = (SortingContract) (!(activity instanceof SortingContract) ? null : activity);
                break;
            }
            if (found instanceof SortingDialog) {
                break;
            }
            current = current.getParentFragment();
            found = current;
        }
        SortingDialog contract = (SortingDialog) found;
        // With no dialog found, the click does nothing: nothing is logged, no result is set and
        // nothing is dismissed.
        if (contract != null) {
            SortingDialog dialog = (SortingDialog) contract;
            SortingViewModel viewModel = (SortingViewModel) dialog.getViewModelLazy().getValue();
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            viewModel.logSortingEvent(sorting);
            Bundle bundle = new Bundle();
            bundle.putParcelable("sorting", sorting);
            // Listeners for apply_sorting read the choice under the sorting key, and the bundle
            // holds null when nothing was selected.
            dialog.setResult("apply_sorting", bundle, false);
            dialog.dismissSafely();
        }
    }
}
