package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds item_epg_program_channel, a FrameLayout with no child views the code reads.
 */
public final class ContentGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ContentGroupBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ContentGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_epg_program_channel, parent, false));
    }

    @NonNull
    public static ContentGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContentGroupBinding((FrameLayout) rootView);
    }
}
