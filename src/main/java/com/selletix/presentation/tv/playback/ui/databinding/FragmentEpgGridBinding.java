// Stand-in for the view binding class generated from res/layout/fragment_epg_grid.xml (the EPG grid
// that EPGGridFragment inflates: the back button, the header title, and the four child fragments
// that app.formatting's find*Fragment helpers look up by id).
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the EPG grid screen's back button and header title, with the MotionLayout root exposed
 * both through getRoot and as motionLayout.
 */
public final class FragmentEpgGridBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView headerTitle;

    /**
     * The same object as rootView, kept as a named field so callers can reach it as a MotionLayout
     * by name.
     */
    @NonNull
    public final MotionLayout motionLayout;

    private FragmentEpgGridBinding(@NonNull MotionLayout rootView, @NonNull AppCompatImageView backButton, @NonNull TextView headerTitle, @NonNull MotionLayout motionLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerTitle = headerTitle;
        this.motionLayout = motionLayout;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added to parent only on request; passing true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_epg_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpgGridBinding bind(@NonNull View rootView) {
        int id;
        // Only backButton and headerTitle are looked up; id keeps the last one tried, so a missing
        // headerTitle yields the message with its resource name.
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            // The root itself, not a child lookup, so this needs no null check; a root that is not
            // a MotionLayout throws ClassCastException here.
            MotionLayout motionLayout = (MotionLayout) rootView;
            return new FragmentEpgGridBinding((MotionLayout) rootView, backButton, headerTitle, motionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
