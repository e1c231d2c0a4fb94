/*
 * Supplies the sorting list adapter and routes each item click back to the fragment's
 * onSortingItemClick; the callback returns Unit, as Kotlin function types require.
 */
package com.ixdezo.tv.ui.filters.sorting;

import app.hilt.ui.SortingAdapter;

import kotlin.jvm.functions.Function0;

public final class SortingItemAdapterProvider implements Function0 {
    public final SortingFragment fragment;

    public SortingItemAdapterProvider(SortingFragment sortingFragment) {
        this.fragment = sortingFragment;
    }

    @Override
    public final Object invoke() {
        return new SortingAdapter(item -> { this.fragment.onSortingItemClick(item); return kotlin.Unit.INSTANCE; });
    }
}
