/*
 * Holds two AppCompatButton references and a layout type; getRoot returns rootLayout for every
 * type, because the switch has only case 0 and default.
 */
package app.ui.layout3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DualButtonBinding implements ViewBinding {
    public final int layoutType;

    public final AppCompatButton rootLayout;

    public final AppCompatButton actionView;

    public DualButtonBinding(AppCompatButton rootLayout,
            AppCompatButton actionView,
            int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
    }

    @Override
    public @NonNull View getRoot() {
        switch (this.layoutType) {
            case 0:
            default:
                return rootLayout;
        }
    }
}
