// Stand-in for the view binding class generated from res/layout/view_show_score_container.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Keeps typed references to a layout whose FrameLayout root holds a ConstraintLayout, an ImageView
 * and a TextView; bind finds all three once.
 */
public final class ViewShowScoreContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout scoreHolder;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView scoreTitle;

    /**
     * The constructor is private, so bind is the only way to build an instance, and it has already
     * checked that all three views exist.
     */
    private ViewShowScoreContainerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout scoreHolder, @NonNull ImageView scoreIcon, @NonNull TextView scoreTitle) {
        this.rootView = rootView;
        this.scoreHolder = scoreHolder;
        this.scoreIcon = scoreIcon;
        this.scoreTitle = scoreTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShowScoreContainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order holder, icon, title, and the first one missing breaks out; id is
        // reassigned before each lookup, so after a break it holds that view's id, e.g. with
        // holder and icon found but no title, id is R.id.scoreTitle.
        missingId: {
            id = R.id.scoreHolder;
            ConstraintLayout scoreHolder = ViewBindings.findChildViewById(rootView, id);
            if (scoreHolder == null) {
                break missingId;
            }
            id = R.id.scoreIcon;
            ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreIcon == null) {
                break missingId;
            }
            id = R.id.scoreTitle;
            TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (scoreTitle == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ViewShowScoreContainerBinding((FrameLayout) rootView, scoreHolder, scoreIcon, scoreTitle);
        }
        // Reached only by a break from the block above, so id is the missing view's id, and its
        // resource name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
