// Stand-in for the view binding class generated from res/layout/fragment_epg_channels.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the views of the EPG channel list layout: a frame root with the channel grid, the
 * background drawn behind the selected channel and the skeleton container; instances come only
 * from inflate or bind since the constructor is private.
 */
public final class FragmentEpgChannelsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBrowseHorizontalGridView channelRecycler;

    @NonNull
    public final View selectedChannelItemBackground;

    @NonNull
    public final FrameLayout skeletonContainer;

    private FragmentEpgChannelsBinding(@NonNull FrameLayout rootView, @NonNull AppBrowseHorizontalGridView channelRecycler, @NonNull View selectedChannelItemBackground, @NonNull FrameLayout skeletonContainer) {
        this.rootView = rootView;
        this.channelRecycler = channelRecycler;
        this.selectedChannelItemBackground = selectedChannelItemBackground;
        this.skeletonContainer = skeletonContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only uses parent for layout params; attaching is done just
        // below, and attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_epg_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpgChannelsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view; lookups run in field order, so with channelRecycler present and
        // selectedChannelItemBackground absent the message names the latter.
        missingId: {
            id = R.id.channelRecycler;
            AppBrowseHorizontalGridView channelRecycler = ViewBindings.findChildViewById(rootView, id);
            if (channelRecycler == null) {
                break missingId;
            }
            id = R.id.selectedChannelItemBackground;
            View selectedChannelItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (selectedChannelItemBackground == null) {
                break missingId;
            }
            id = R.id.skeletonContainer;
            FrameLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (skeletonContainer == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a layout whose root is another view type fails
            // here with ClassCastException even when all three children exist.
            return new FragmentEpgChannelsBinding((FrameLayout) rootView, channelRecycler, selectedChannelItemBackground, skeletonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
