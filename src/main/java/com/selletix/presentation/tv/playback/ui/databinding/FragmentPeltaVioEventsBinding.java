// Stand-in for the view binding class generated from res/layout/fragment_pelta_vio_events.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView;

/**
 * Holds an events screen's views under a frame root: a fast-scroll list of programs, a progress
 * bar, a frame used as the no-items stub, and a program channel header bound as a nested binding.
 */
public final class FragmentPeltaVioEventsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FastScrollVerticalRecycledView channelProgramRecycler;

    @NonNull
    public final ProgressBar mainProgressBar;

    @NonNull
    public final FrameLayout noItemsStub;

    @NonNull
    public final ViewPeltaVioProgramChannelBinding programChannel;

    private FragmentPeltaVioEventsBinding(@NonNull FrameLayout rootView, @NonNull FastScrollVerticalRecycledView channelProgramRecycler, @NonNull ProgressBar mainProgressBar, @NonNull FrameLayout noItemsStub, @NonNull ViewPeltaVioProgramChannelBinding programChannel) {
        this.rootView = rootView;
        this.channelProgramRecycler = channelProgramRecycler;
        this.mainProgressBar = mainProgressBar;
        this.noItemsStub = noItemsStub;
        this.programChannel = programChannel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeltaVioEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, parent only giving layout params, and added afterwards when
        // requested; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_pelta_vio_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeltaVioEventsBinding bind(@NonNull View rootView) {
        int id;
        // Each of the four lookups stores its id first, so breaking out of this block leaves id on
        // the first missing view; with every view present except programChannel, the message names
        // programChannel.
        missingId: {
            id = R.id.channelProgramRecycler;
            FastScrollVerticalRecycledView channelProgramRecycler = ViewBindings.findChildViewById(rootView, id);
            if (channelProgramRecycler == null) {
                break missingId;
            }
            id = R.id.mainProgressBar;
            ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mainProgressBar == null) {
                break missingId;
            }
            id = R.id.noItemsStub;
            FrameLayout noItemsStub = ViewBindings.findChildViewById(rootView, id);
            if (noItemsStub == null) {
                break missingId;
            }
            id = R.id.programChannel;
            View programChannelView = ViewBindings.findChildViewById(rootView, id);
            if (programChannelView == null) {
                break missingId;
            }
            // The nested binding is built only after all four views are found, and its own
            // failures are not caught here.
            ViewPeltaVioProgramChannelBinding programChannel = ViewPeltaVioProgramChannelBinding.bind(programChannelView);
            // Casting the root to FrameLayout throws ClassCastException if the layout root is some
            // other view type.
            return new FragmentPeltaVioEventsBinding((FrameLayout) rootView, channelProgramRecycler, mainProgressBar, noItemsStub, programChannel);
        }
        // The resource name of the stored id, not its number, goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
