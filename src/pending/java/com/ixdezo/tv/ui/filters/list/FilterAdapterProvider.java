/*
 * Supplies, on each invoke call, a new filter adapter whose callback reaches the held fragment,
 * which is this class's only state.
 */
package com.ixdezo.tv.ui.filters.list;

import filter.adapter.FilterAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds the filter adapter, binding its clicks to the fragment's onFilterClick.
 */
public final class FilterAdapterProvider implements Function0 {
    public final FilterListFragment fragment;

    public FilterAdapterProvider(FilterListFragment filterListFragment) {
        this.fragment = filterListFragment;
    }

    @Override
    public final Object invoke() {
        // The callback wraps a one-argument reference to onFilterClick, taking a Filter, bound to
        // the stored fragment.
        return new FilterAdapter(new FilterListFragment$filterAdapter$2$1(1, this.fragment, FilterListFragment.class, "onFilterClick", "onFilterClick(Lcom/ixdezo/android/domain/model/filter/Filter;)V", 0));
    }
}
