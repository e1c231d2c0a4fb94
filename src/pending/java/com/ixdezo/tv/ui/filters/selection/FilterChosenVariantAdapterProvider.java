/*
 * Supplies the adapter for chosen filter variants, whose callback is bound to this fragment's
 * removeChosenVariant, so removals from the adapter go through the fragment.
 */
package com.ixdezo.tv.ui.filters.selection;

import kotlin.jvm.functions.Function0;

import variantadapters.ChosenVariantAdapter;

public final class FilterChosenVariantAdapterProvider implements Function0 {
    public final FilterSelectionFragment fragment;

    public FilterChosenVariantAdapterProvider(FilterSelectionFragment filterSelectionFragment) {
        this.fragment = filterSelectionFragment;
    }

    @Override
    public final Object invoke() {
        // The 2 is the callback's argument count, matching removeChosenVariant's FilterVariant and
        // int parameters.
        return new ChosenVariantAdapter(new FilterSelectionFragment$chosenVariantAdapter$2$1(2, this.fragment, FilterSelectionFragment.class, "removeChosenVariant", "removeChosenVariant(Lcom/ixdezo/android/domain/model/filter/FilterVariant;I)V", 0));
    }
}
