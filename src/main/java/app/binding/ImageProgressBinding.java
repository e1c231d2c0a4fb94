/*
 * Holds a FrameLayout root and four children: an image, a progress bar and two text views. text is
 * typed as a plain TextView and title as an AppCompatTextView. Callers supply every view through
 * the constructor in the order of the fields, and getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView text;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ProgressBar progress;

    /**
     * text and title are both TextView subtypes, so passing them in swapped order compiles only if
     * title's argument is itself an AppCompatTextView.
     */
    public ImageProgressBinding(
            @NonNull FrameLayout root,
            @NonNull TextView text,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView title,
            @NonNull ProgressBar progress
    ) {
        this.root = root;
        this.text = text;
        this.image = image;
        this.title = title;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
