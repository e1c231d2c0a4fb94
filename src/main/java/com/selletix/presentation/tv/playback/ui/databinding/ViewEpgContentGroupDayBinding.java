// Stand-in for the view binding class generated from res/layout/view_epg_content_group_day.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Keeps typed references to a layout whose FrameLayout root holds one required FrameLayout child,
 * the container that bind finds and checks.
 */
public final class ViewEpgContentGroupDayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout epgContentGroupSelectionContainer;

    /**
     * The constructor is private, so every instance comes from bind with a child that has been
     * checked to exist.
     */
    private ViewEpgContentGroupDayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout epgContentGroupSelectionContainer) {
        this.rootView = rootView;
        this.epgContentGroupSelectionContainer = epgContentGroupSelectionContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEpgContentGroupDayBinding bind(@NonNull View rootView) {
        // With only one required child, no labeled block is needed: a failed lookup throws right
        // away, and the message names the missing resource through getResourceName.
        int id = R.id.epgContentGroupSelectionContainer;
        FrameLayout epgContentGroupSelectionContainer = ViewBindings.findChildViewById(rootView, id);
        if (epgContentGroupSelectionContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a FrameLayout; a root of any other view type throws
        // ClassCastException.
        return new ViewEpgContentGroupDayBinding((FrameLayout) rootView, epgContentGroupSelectionContainer);
    }
}
