package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds item_epg_program_channel, a FrameLayout with no child views the code reads, and (index 0 of
 * the three-argument constructor) item_epg_program_day_header, a FrameLayout around its day title.
 */
public final class ContentGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /** The header text of item_epg_program_day_header; null for a bare item_epg_program_channel. */
    public final TextView title;

    /** Which layout the views come from; -1 for item_epg_program_channel. */
    public final int index;

    public ContentGroupBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.title = null;
        this.index = -1;
    }

    public ContentGroupBinding(@NonNull FrameLayout root, @NonNull TextView title, int index) {
        this.root = root;
        this.title = title;
        this.index = index;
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
