package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.ShowMoreVerticalFastScrollRecyclerView;

/**
 * Holds the show-more vertical fast-scroll recycler and its container. Both views are supplied by
 * the caller.
 */
public final class ShowMoreRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ShowMoreVerticalFastScrollRecyclerView recycler;

    public ShowMoreRecyclerBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull ShowMoreVerticalFastScrollRecyclerView recycler
    ) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
