// Stands in for the app's missing view binding of layout view_focus_border (the focus frame drawn around row items).
package border;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the focus border layout: a RelativeLayout root with an outer frame view and an inner view,
 * normally built through bind.
 */
public final class BorderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View frame;

    @NonNull
    public final View inner;

    /** Which layout the frame was found in; bind() gives 0. */
    public final int index;

    public BorderBinding(@NonNull RelativeLayout root, @NonNull View frame, @NonNull View inner, int index) {
        this.root = root;
        this.frame = frame;
        this.inner = inner;
        this.index = index;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Looks up both required children. id holds the last lookup tried, so if a lookup returns null
     * the thrown message names that resource; for example, focusFrameInner when the frame exists
     * but the inner view does not.
     */
    @NonNull
    public static BorderBinding bind(@NonNull View rootView) {
        int id = R.id.focusFrame;
        View frame = ViewUtils.findChildView(R.id.focusFrame, rootView);
        if (frame != null) {
            id = R.id.focusFrameInner;
            View inner = ViewUtils.findChildView(R.id.focusFrameInner, rootView);
            if (inner != null) {
                // Casts the root to RelativeLayout, so a root of another type fails here with
                // ClassCastException rather than the missing-view error.
                return new BorderBinding((RelativeLayout) rootView, frame, inner, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
