// Stand-in for the view binding class generated from res/layout/season.xml.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Wraps the inflated season layout, whose root is a FrameLayout, and returns it from getRoot();
 * inflate builds the view and hands it to bind, which wraps it.
 */
public final class SeasonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SeasonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.season, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeasonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root view that is not a FrameLayout fails here with ClassCastException.
        return new SeasonBinding((FrameLayout) rootView);
    }
}
