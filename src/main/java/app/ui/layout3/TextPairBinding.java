/*
 * Binds a linear layout that holds two texts, a label and a subtitle. bind finds both by id and
 * builds a type 1 binding, or throws a NullPointerException that names the first id it cannot
 * find.
 */
package app.ui.layout3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyivstar.tv.nonmarket.R;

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
        // The switch has only case 0 and default, so every type returns rootLayout.
        switch (this.layoutType) {
            case 0:
            default:
                return rootLayout;
        }
    }

    /**
     * Binds dialog_subscription_info (layout 1): its title goes to labelText and its message to
     * subtitleText.
     */
    public static @NonNull TextPairBinding bind(@NonNull View rootView) {
        // id starts at the title id and moves to the message id only after the title is found, so
        // the error below names the first missing one.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                // rootView must be a LinearLayout, or this cast throws ClassCastException.
                return new TextPairBinding((LinearLayout) rootView, title, message, 1);
            }
        }
        // Reached when either lookup fails: a missing title leaves id at R.id.title, and a missing
        // message leaves it at R.id.message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
