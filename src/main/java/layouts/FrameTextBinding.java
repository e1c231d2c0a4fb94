package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by layouts whose FrameLayout root holds one text view (the match center event
 * date is one); index tells which layout it was built from.
 */
public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView text;

    public final int index;

    public FrameTextBinding(@NonNull FrameLayout root, @NonNull TextView text, int index) {
        this.root = root;
        this.text = text;
        this.index = index;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
