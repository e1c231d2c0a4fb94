// Stand-in for the view binding class generated from res/layout/item_compilation.xml.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a single poster ImageView beneath a FrameLayout root; there is no inflate method, so
 * callers pass a view that is already inflated.
 */
public final class ItemCompilationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView poster;

    private ItemCompilationBinding(@NonNull FrameLayout rootView, @NonNull ImageView poster) {
        this.rootView = rootView;
        this.poster = poster;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only one id is required, so the only failures are a missing poster or a root that is not a
     * FrameLayout.
     */
    @NonNull
    public static ItemCompilationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            // The cast runs after the poster is found; a root of another type throws
            // ClassCastException.
            return new ItemCompilationBinding((FrameLayout) rootView, poster);
        }
        // Example: without a poster view, the message ends in ":id/poster".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
