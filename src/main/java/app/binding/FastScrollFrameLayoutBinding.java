/*
 * Holds a FrameLayout root and the fast-scroll horizontal recycler inside it, so callers reach
 * both views through one ViewBinding object; it only stores the two references given to its
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FastScrollFrameLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FastScrollHorizontalRecyclerView recyclerView;

    public FastScrollFrameLayoutBinding(FrameLayout frameLayout, FastScrollHorizontalRecyclerView fastScrollHorizontalRecyclerView) {
        this.rootView = frameLayout;
        this.recyclerView = fastScrollHorizontalRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
