// Stands in for the app's missing view binding of the "all" tile overlay (a LinearLayout container) inside row items.
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The overlay is its own root; index tells which item layout it was found in, as the other merged bindings keep it.
 */
public final class AllViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    public final int index;

    public AllViewBinding(@NonNull LinearLayout container, int index) {
        this.container = container;
        this.index = index;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
