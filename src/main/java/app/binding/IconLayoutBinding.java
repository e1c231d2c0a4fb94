/*
 * Pairs a LinearLayout root with one AppCompatImageView icon as a ViewBinding. Both views come
 * from the caller through the constructor, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView icon;

    public IconLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView icon
    ) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
