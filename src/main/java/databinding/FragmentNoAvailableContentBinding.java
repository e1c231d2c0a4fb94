// Stand-in for the view binding class generated from res/layout/fragment_no_available_content.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the root plus the title and the packages container.
 */
public final class FragmentNoAvailableContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView noAvailableTitle;
    @NonNull
    public final LinearLayout noAvailablePackages;

    private FragmentNoAvailableContentBinding(@NonNull FrameLayout rootView, @NonNull TextView noAvailableTitle,
            @NonNull LinearLayout noAvailablePackages) {
        this.rootView = rootView;
        this.noAvailableTitle = noAvailableTitle;
        this.noAvailablePackages = noAvailablePackages;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoAvailableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; attachToParent only decides whether the root is then added
        // to parent. When it is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_no_available_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoAvailableContentBinding bind(@NonNull View rootView) {
        // Java callers can still pass null here, so this check fails fast with a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // findViewById results are stored as returned, with no presence check, so a missing id
        // gives a null field instead of an exception. The root must be a FrameLayout, or the cast
        // throws.
        return new FragmentNoAvailableContentBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.noAvailableTitle), rootView.findViewById(R.id.noAvailablePackages));
    }
}
