package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView;

/**
 * Views of an area banner item: its title and description, the background the banner colour is
 * set on, the banner image, the action button (a progress button) and the close button.
 */
public final class BannerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressButtonView button;

    @NonNull
    public final AppCompatButton closeButton;

    public BannerViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title,
            @NonNull TextView description,
            @NonNull View background,
            @NonNull ImageView image,
            @NonNull ProgressButtonView button,
            @NonNull AppCompatButton closeButton
    ) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.background = background;
        this.image = image;
        this.button = button;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
