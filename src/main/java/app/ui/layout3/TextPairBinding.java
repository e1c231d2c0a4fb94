package app.ui.layout3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout and two TextViews. layoutType is stored, but getRoot returns rootLayout for every
 * value.
 */
public final class TextPairBinding implements ViewBinding {
    public final int layoutType;

    public final @NonNull LinearLayout rootLayout;

    public final @NonNull TextView labelText;

    public final @NonNull TextView subtitleText;

    public TextPairBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelText,
            @NonNull TextView subtitleText,
            int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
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
