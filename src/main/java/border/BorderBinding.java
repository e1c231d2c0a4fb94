// Stand-in for the view binding class of res/layout/view_focus_border.xml, the focus frame that rows include.
package border;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

public final class BorderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /** The frame drawn around the focused row. */
    @NonNull
    public final View frame;

    private BorderBinding(@NonNull RelativeLayout root, @NonNull View frame) {
        this.root = root;
        this.frame = frame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /** Binds an included border: the include's own id replaces the root's, so the frame is found among its children. */
    @NonNull
    public static BorderBinding bind(@NonNull View rootView) {
        View frame = ViewBindings.findChildViewById(rootView, R.id.focusFrame);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(R.id.focusFrame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BorderBinding((RelativeLayout) rootView, frame);
    }
}
