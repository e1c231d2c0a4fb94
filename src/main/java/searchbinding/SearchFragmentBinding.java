/*
 * Holds each search-screen view in a final field set once by the constructor, so callers read the
 * views directly. getRoot hands back the outer container as the binding's root, and getSearchOrb
 * hands out the speech orb typed only as a View.
 */
package searchbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdezo.tv.base.BrowseHorizontalGridView;
import com.ixdezo.tv.ui.view.SearchInputView;
import com.ixdezo.tv.ui.view.SearchOrbView;

import statebinding.SearchStateBinding;

/**
 * Binding of the search screen: the browse frame root, the filter row, the input, the result
 * frame, the speech orb and the included state view; the index names the layout it was built for.
 */
public final class SearchFragmentBinding implements ViewBinding {
    @NonNull
    public final BrowseFrameLayout layoutContainer;

    @NonNull
    public final BrowseFrameLayout firstView;

    @NonNull
    public final BrowseHorizontalGridView secondView;

    @NonNull
    public final SearchInputView thirdView;

    @NonNull
    public final FrameLayout fourthView;

    @NonNull
    public final SearchOrbView fifthView;

    @NonNull
    public final SearchStateBinding sixthView;

    /**
     * Kept as given; neither method of the binding reads it.
     */
    public final int index;

    public SearchFragmentBinding(
            @NonNull BrowseFrameLayout layoutContainer,
            @NonNull BrowseFrameLayout firstView,
            @NonNull BrowseHorizontalGridView secondView,
            @NonNull SearchInputView thirdView,
            @NonNull FrameLayout fourthView,
            @NonNull SearchOrbView fifthView,
            @NonNull SearchStateBinding sixthView,
            int index
    ) {
        this.layoutContainer = layoutContainer;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.index = index;
    }

    @NonNull
    public View getSearchOrb() {
        return fifthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return layoutContainer;
    }
}
