/*
 * Binds an already inflated view tree with a FrameLayout root to its focus frame, opacity view and
 * horizontal recycler. It has no inflate step, so callers must supply the root; bind checks each
 * child in turn and throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.MotionlessByYHorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import border.BorderBinding;

import com.kyivstar.tv.nonmarket.R;

public final class MotionlessFrameLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final BorderBinding border;

    public final View mviewScope;

    public final MotionlessByYHorizontalRecyclerView recyclerView;

    public MotionlessFrameLayoutBinding(FrameLayout frameLayout, BorderBinding borderBinding, View view, MotionlessByYHorizontalRecyclerView motionlessByYHorizontalRecyclerView) {
        this.rootView = frameLayout;
        this.border = borderBinding;
        this.mviewScope = view;
        this.recyclerView = motionlessByYHorizontalRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binds item_episode_list_row: the focus frame (its own BorderBinding), the row's dimming
     * overlay and the episode recycler.
     */
    public static MotionlessFrameLayoutBinding bind(View rootView) {
        int id = R.id.focusFrame;
        View focusFrame = ViewBindings.findChildViewById(rootView, id);
        if (focusFrame != null) {
            // The border binding is built as soon as the focus frame is found, before the other
            // two lookups, so it is created even when a later lookup then throws.
            BorderBinding border = BorderBinding.bind(focusFrame);
            id = R.id.rowOpacityView;
            View rowOpacityView = ViewBindings.findChildViewById(rootView, id);
            if (rowOpacityView != null) {
                id = R.id.rowRecycler;
                MotionlessByYHorizontalRecyclerView rowRecycler = ViewBindings.findChildViewById(rootView, id);
                if (rowRecycler != null) {
                    // The root is cast to FrameLayout, so a root of any other type throws
                    // ClassCastException here.
                    return new MotionlessFrameLayoutBinding((FrameLayout) rootView, border, rowOpacityView, rowRecycler);
                }
            }
        }
        // id still holds the last id looked up, which is the one found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
