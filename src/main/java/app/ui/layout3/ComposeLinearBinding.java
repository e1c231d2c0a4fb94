/*
 * Holds a LinearLayout root and a ComposeView, both stored as given by the constructor; getRoot
 * returns the LinearLayout, so the ComposeView is reached only through its field.
 */
package app.ui.layout3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeLinearBinding implements ViewBinding {
    public final @NonNull LinearLayout rootLayout;

    public final @NonNull ComposeView composeView;

    public ComposeLinearBinding(@NonNull LinearLayout rootLayout,
            @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
