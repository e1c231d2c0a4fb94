package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.recycler.focus.FocusAwareRecyclerView;

/**
 * Views of a slider row: the recycler its holder hands out as the focus target.
 */
public final class SliderRowBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final FocusAwareRecyclerView recyclerView;

    public SliderRowBinding(@NonNull View root, @NonNull FocusAwareRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
