package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.SecurityModeRecyclerView;

/**
 * Views of the security mode row: the container whose start padding follows the pinned menu, and
 * the grid recycler of the row's items.
 */
public final class SecurityModeRowBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SecurityModeRecyclerView recycler;

    public SecurityModeRowBinding(@NonNull View root, @NonNull FrameLayout container, @NonNull SecurityModeRecyclerView recycler) {
        this.root = root;
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
