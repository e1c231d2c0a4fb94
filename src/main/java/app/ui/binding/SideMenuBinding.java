/*
 * Wraps a layout that is a single FrameLayout. Each static factory passes the root through bindAs,
 * which casts it and tags it with its own index, and the three view fields all refer to that same
 * frame. inflate is the only factory that inflates, using the transparent menu area layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binding shared by the layouts that are a bare FrameLayout (menu areas, empty and placeholder
 * items, backgrounds); the frame is the root itself. index tells which layout it was made for.
 */
public final class SideMenuBinding implements ViewBinding {
    /**
     * The four values are not consecutive; they are set only by the factories below, while the
     * public constructor accepts any int.
     */
    public static final int INDEX_BIND = 1;
    public static final int INDEX_EMPTY = 4;
    public static final int INDEX_EPISODE_PLACEHOLDER = 6;
    public static final int INDEX_MENU_AREA = 7;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout frame;

    public final int index;

    /**
     * container and frame alias root, so code reading any of the three touches the same view.
     */
    public SideMenuBinding(@NonNull FrameLayout root, int index) {
        this.root = root;
        this.container = root;
        this.frame = root;
        this.index = index;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SideMenuBinding bind(@NonNull View rootView) {
        return bindAs(rootView, INDEX_BIND);
    }

    @NonNull
    public static SideMenuBinding bindEmpty(@NonNull View rootView) {
        return bindAs(rootView, INDEX_EMPTY);
    }

    @NonNull
    public static SideMenuBinding bindEpisodePlaceholder(@NonNull View rootView) {
        return bindAs(rootView, INDEX_EPISODE_PLACEHOLDER);
    }

    @NonNull
    public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated detached; the result is not added to parent.
        return bindAs(inflater.inflate(R.layout.item_menu_transparent_area, parent, false), INDEX_MENU_AREA);
    }

    /**
     * Throws NullPointerException on a null root and ClassCastException when the root is not a
     * FrameLayout; no child view is looked up.
     */
    private static SideMenuBinding bindAs(View rootView, int index) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SideMenuBinding((FrameLayout) rootView, index);
    }
}
