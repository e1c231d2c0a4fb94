// Stand-in for the view binding class generated from res/layout/dialog_speed_test.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Typed access to the speed test dialog's network label, indicator image and start button. bind
 * fills every field, so all three are non-null for the life of the binding.
 */
public final class DialogSpeedTestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView networkName;

    @NonNull
    public final ImageView speedTestIndicator;

    @NonNull
    public final Button startSpeedTest;

    /**
     * Private: bind is the only path here, and it passes views it has already found.
     */
    private DialogSpeedTestBinding(@NonNull FrameLayout rootView, @NonNull TextView networkName, @NonNull ImageView speedTestIndicator, @NonNull Button startSpeedTest) {
        this.rootView = rootView;
        this.networkName = networkName;
        this.speedTestIndicator = speedTestIndicator;
        this.startSpeedTest = startSpeedTest;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so bind gets the layout's root and not the parent. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpeedTestBinding bind(@NonNull View rootView) {
        // The last id tried; the failing lookup leaves its id here for the message.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first missing view. For example, with
            // networkName present but speedTestIndicator absent, id ends as
            // R.id.speedTestIndicator and startSpeedTest is never looked up.
            id = R.id.networkName;
            TextView networkName = ViewBindings.findChildViewById(rootView, id);
            if (networkName == null) {
                break missingId;
            }
            id = R.id.speedTestIndicator;
            ImageView speedTestIndicator = ViewBindings.findChildViewById(rootView, id);
            if (speedTestIndicator == null) {
                break missingId;
            }
            id = R.id.startSpeedTest;
            Button startSpeedTest = ViewBindings.findChildViewById(rootView, id);
            if (startSpeedTest == null) {
                break missingId;
            }
            // Requires the root to be a FrameLayout.
            return new DialogSpeedTestBinding((FrameLayout) rootView, networkName, speedTestIndicator, startSpeedTest);
        }
        // Turns the id into its resource name for the message. Resources.getResourceName throws
        // NotFoundException for an id it cannot name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
