/*
 * Wraps a LinearLayoutCompat root and the fast-scroll horizontal recycler it contains as one
 * ViewBinding; nothing is looked up here, both views are stored exactly as the constructor
 * receives them and getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FastScrollLinearLayoutBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final FastScrollHorizontalRecyclerView recyclerView;

    public FastScrollLinearLayoutBinding(LinearLayoutCompat linearLayoutCompat, FastScrollHorizontalRecyclerView fastScrollHorizontalRecyclerView) {
        this.rootView = linearLayoutCompat;
        this.recyclerView = fastScrollHorizontalRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
