package app.ui.hilt;

import com.ixdezo.tv.ui.search.SearchFragment;

import focus.FocusSearchListener;
import fragments.FragmentCallback;

/**
 * Holds a SearchFragment for use as a FragmentCallback; the reference is fixed at construction.
 */
public final class SearchFragmentWrapper implements FragmentCallback, FocusSearchListener {
    public final SearchFragment fragment;
    public SearchFragmentWrapper(SearchFragment fragment) { this.fragment = fragment; }

    /** The search screen's filter row leaves a focus move out of it to the default search. */
    @Override
    public Object onFocusSearch(int direction) { return null; }
}
