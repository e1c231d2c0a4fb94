// Stand-in for the view binding class generated from res/layout/fragment_big_screen.xml.
package com.ixdezo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the banner layout under a FrameLayout root: the banner image, its close icon, and two
 * buttons for a main and a secondary action.
 */
public final class FragmentBigScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ImageView bannerCloseAction;

    @NonNull
    public final Button bannerMainAction;

    @NonNull
    public final Button bannerSecondaryAction;

    private FragmentBigScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner, @NonNull ImageView bannerCloseAction, @NonNull Button bannerMainAction, @NonNull Button bannerSecondaryAction) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerCloseAction = bannerCloseAction;
        this.bannerMainAction = bannerMainAction;
        this.bannerSecondaryAction = bannerSecondaryAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBigScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done here rather than by the inflater; with attachToParent true the root is
        // added as parent's last child before bind checks it.
        View root = inflater.inflate(R.layout.fragment_big_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBigScreenBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in field order, banner, close action, main action, secondary
        // action, and stop at the first absent one, whose id the message below then names.
        missingId: {
            id = R.id.banner;
            ImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.bannerCloseAction;
            ImageView bannerCloseAction = ViewBindings.findChildViewById(rootView, id);
            if (bannerCloseAction == null) {
                break missingId;
            }
            id = R.id.bannerMainAction;
            // The lookup's generic result is taken as a Button; a view with this id of another
            // type fails with ClassCastException here, not with the missing-view message.
            Button bannerMainAction = ViewBindings.findChildViewById(rootView, id);
            if (bannerMainAction == null) {
                break missingId;
            }
            id = R.id.bannerSecondaryAction;
            Button bannerSecondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (bannerSecondaryAction == null) {
                break missingId;
            }
            return new FragmentBigScreenBinding((FrameLayout) rootView, banner, bannerCloseAction, bannerMainAction, bannerSecondaryAction);
        }
        // getResourceName gives the full "package:type/entry" name, so a missing main action reads
        // as the message followed by the name ending in "id/bannerMainAction".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
