// Stand-in for the view binding class generated from res/layout/fragment_playback_settings_container.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Wraps only the root FrameLayout; no child ids are looked up, so binding cannot fail on a missing
 * view.
 */
public final class FragmentPlaybackSettingsContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentPlaybackSettingsContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaybackSettingsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards, so bind always wraps the layout's own root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_playback_settings_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaybackSettingsContainerBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException for a null root; a root of another type fails on the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentPlaybackSettingsContainerBinding((FrameLayout) rootView);
    }
}
