/*
 * Wraps a single UntoggleableCheckBox that is itself the root of the inflated row layout, so the
 * binding and its root are the same view.
 */
package app.ui.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

import com.ixdezo.tv.ui.filters.view.UntoggleableCheckBox;

public final class CheckBoxBinding implements ViewBinding {
    public final int layoutType;

    public final @NonNull UntoggleableCheckBox checkBox;

    public CheckBoxBinding(@NonNull UntoggleableCheckBox checkBox, int layoutType) {
        this.layoutType = layoutType;
        this.checkBox = checkBox;
    }

    @Override
    public @NonNull UntoggleableCheckBox getRoot() {
        // The switch has only case 0 and default, so any layoutType returns the check box.
        switch (this.layoutType) {
            case 0:
            default:
                return checkBox;
        }
    }

    /**
     * Inflates the check box row (item_language, the layout LanguageAdapter wraps in this
     * binding), added to parent only when attachToParent.
     */
    public static @NonNull CheckBoxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        // parent is not null-checked, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to UntoggleableCheckBox, so the layout's root element must be that
        // class; this factory always records type 0.
        return new CheckBoxBinding((UntoggleableCheckBox) root, 0);
    }
}
