// Stand-in for the view binding class generated from res/layout/fragment_player_additional_content.xml.
package com.selletix.presentation.tv.playback.bottom.grid.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.GridItemInfoStubsBinding;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView;

/**
 * Keeps typed references to the views of the fragment_player_additional_content layout, found once
 * in bind, so callers read fields instead of searching the view tree.
 */
public final class FragmentPlayerAdditionalContentBinding implements ViewBinding {
    /**
     * The layout root. bind casts whatever view it gets to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView arrowUpText;

    @NonNull
    public final LinearLayout arrowViewTop;

    @NonNull
    public final View bottomGradient;

    @NonNull
    public final View bottomGradientBlackPart;

    @NonNull
    public final FrameLayout gridFrame;

    @NonNull
    public final FastScrollVerticalRecycledView gridRecycler;

    @NonNull
    public final Guideline gridTopGuideLine;

    /**
     * A nested binding for the included info stubs layout, built from the view with id
     * infoContainer.
     */
    @NonNull
    public final GridItemInfoStubsBinding infoContainer;

    @NonNull
    public final FrameLayout infoContainerFrame;

    /**
     * Private, so instances exist only through bind, after every required view has been found.
     */
    private FragmentPlayerAdditionalContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrowUpText, @NonNull LinearLayout arrowViewTop, @NonNull View bottomGradient, @NonNull View bottomGradientBlackPart, @NonNull FrameLayout gridFrame, @NonNull FastScrollVerticalRecycledView gridRecycler, @NonNull Guideline gridTopGuideLine, @NonNull GridItemInfoStubsBinding infoContainer, @NonNull FrameLayout infoContainerFrame) {
        this.rootView = rootView;
        this.arrowUpText = arrowUpText;
        this.arrowViewTop = arrowViewTop;
        this.bottomGradient = bottomGradient;
        this.bottomGradientBlackPart = bottomGradientBlackPart;
        this.gridFrame = gridFrame;
        this.gridRecycler = gridRecycler;
        this.gridTopGuideLine = gridTopGuideLine;
        this.infoContainer = infoContainer;
        this.infoContainerFrame = infoContainerFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is always inflated unattached and added afterwards, so attachToParent true with a
     * null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentPlayerAdditionalContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the layout's root parameters be built for that parent, even
        // though the view is not attached here.
        View root = inflater.inflate(R.layout.fragment_player_additional_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, from arrowUpText to infoContainerFrame. The
     * first one that is absent ends the search, and only that id is reported.
     */
    @NonNull
    public static FragmentPlayerAdditionalContentBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the view that was missing.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw
        // below.
        missingId: {
            id = R.id.arrowUpText;
            TextView arrowUpText = ViewBindings.findChildViewById(rootView, id);
            if (arrowUpText == null) {
                break missingId;
            }
            id = R.id.arrowViewTop;
            LinearLayout arrowViewTop = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewTop == null) {
                break missingId;
            }
            id = R.id.bottomGradient;
            View bottomGradient = ViewBindings.findChildViewById(rootView, id);
            if (bottomGradient == null) {
                break missingId;
            }
            id = R.id.bottomGradientBlackPart;
            View bottomGradientBlackPart = ViewBindings.findChildViewById(rootView, id);
            if (bottomGradientBlackPart == null) {
                break missingId;
            }
            id = R.id.gridFrame;
            FrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
            if (gridFrame == null) {
                break missingId;
            }
            id = R.id.gridRecycler;
            FastScrollVerticalRecycledView gridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gridRecycler == null) {
                break missingId;
            }
            id = R.id.gridTopGuideLine;
            Guideline gridTopGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (gridTopGuideLine == null) {
                break missingId;
            }
            id = R.id.infoContainer;
            View infoContainerView = ViewBindings.findChildViewById(rootView, id);
            if (infoContainerView == null) {
                break missingId;
            }
            // The info container is found as a plain view and then wrapped in its own binding
            // before the last lookup runs.
            GridItemInfoStubsBinding infoContainer = GridItemInfoStubsBinding.bind(infoContainerView);
            id = R.id.infoContainerFrame;
            FrameLayout infoContainerFrame = ViewBindings.findChildViewById(rootView, id);
            if (infoContainerFrame == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed.
            return new FragmentPlayerAdditionalContentBinding((ConstraintLayout) rootView, arrowUpText, arrowViewTop, bottomGradient, bottomGradientBlackPart, gridFrame, gridRecycler, gridTopGuideLine, infoContainer, infoContainerFrame);
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // gridRecycler is reported by that name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
