package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.MotionlessByYHorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;
import border.BorderBinding;

/**
 * Binding whose FrameLayout root holds a border sub-binding, a plain view and a recycler that
 * stays still vertically; getRoot returns only the FrameLayout root.
 */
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
}
