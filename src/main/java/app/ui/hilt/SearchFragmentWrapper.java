package app.ui.hilt;

import com.ixdezo.tv.ui.search.SearchFragment;

import fragments.FragmentCallback;

/**
 * Holds a SearchFragment for use as a FragmentCallback; the reference is fixed at construction.
 */
public final class SearchFragmentWrapper implements FragmentCallback {
    public final SearchFragment fragment;
    public SearchFragmentWrapper(SearchFragment fragment) { this.fragment = fragment; }
}
