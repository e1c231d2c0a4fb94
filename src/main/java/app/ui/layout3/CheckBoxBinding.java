package app.ui.layout3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdezo.tv.ui.filters.view.UntoggleableCheckBox;

/**
 * The checkbox is its own root; layoutType does not change what getRoot returns.
 */
public final class CheckBoxBinding implements ViewBinding {
    public final int layoutType;

    public final @NonNull UntoggleableCheckBox checkBox;

    public CheckBoxBinding(@NonNull UntoggleableCheckBox checkBox, int layoutType) {
        this.layoutType = layoutType;
        this.checkBox = checkBox;
    }

    @Override
    public @NonNull View getRoot() {
        switch (this.layoutType) {
            case 0:
            default:
                return checkBox;
        }
    }
}
