package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a channel preview card: the root (rootLayout, which takes the focus listener), the
 * poster, the title and availability texts, the title recoloured on focus, the focus border and
 * the selected and default icons.
 */
public final class ChannelPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView availabilityText;

    @NonNull
    public final TextView title;

    @NonNull
    public final PreviewBorderBinding border;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final ImageView defaultIcon;

    public ChannelPreviewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView posterImage,
            @NonNull TextView titleText,
            @NonNull TextView availabilityText,
            @NonNull TextView title,
            @NonNull PreviewBorderBinding border,
            @NonNull ImageView selectedIcon,
            @NonNull ImageView defaultIcon
    ) {
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.titleText = titleText;
        this.availabilityText = availabilityText;
        this.title = title;
        this.border = border;
        this.selectedIcon = selectedIcon;
        this.defaultIcon = defaultIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
