/*
 * Pairs a LinearLayoutCompat root with its fast-scroll horizontal recycler as a ViewBinding; the
 * constructor just stores both references, and getRoot returns the linear layout so it can be
 * attached or used as content.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FastScrollLinearLayoutAltBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final FastScrollHorizontalRecyclerView recyclerView;

    public FastScrollLinearLayoutAltBinding(LinearLayoutCompat linearLayoutCompat, FastScrollHorizontalRecyclerView fastScrollHorizontalRecyclerView) {
        this.rootView = linearLayoutCompat;
        this.recyclerView = fastScrollHorizontalRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
