package app.epg.screen;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.layout3.DualButtonBinding;

import com.ixdezo.tv.ui.view.DetailsView;
import com.ixdezo.tv.ui.view.EllipsisTextView;

/**
 * Views of the subscription details screen: the details view itself, its plot text and the VOD
 * actions (vod_actions) as a dual button.
 */
public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final DetailsView root;

    @NonNull
    public final EllipsisTextView plotView;

    @NonNull
    public final DualButtonBinding vodActions;

    public ScreenBinding(@NonNull DetailsView root, @NonNull EllipsisTextView plotView, @NonNull DualButtonBinding vodActions) {
        this.root = root;
        this.plotView = plotView;
        this.vodActions = vodActions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
