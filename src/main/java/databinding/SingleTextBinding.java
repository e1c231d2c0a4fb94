// Stand-in for the view binding class generated from res/layout/item_epg_channel_header.xml.
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /** The header view is both the root and its text; kind tells the layout variant. */
    @NonNull
    public final AppCompatTextView text;

    public final int kind;

    public SingleTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text, int kind) {
        this.rootView = rootView;
        this.text = text;
        this.kind = kind;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
