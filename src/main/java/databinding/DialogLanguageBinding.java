// Stand-in for the view binding class generated from res/layout/dialog_language.xml.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root FrameLayout and has no inflate or bind. Callers build that root themselves and
 * pass it to the public constructor.
 */
public final class DialogLanguageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public DialogLanguageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
