// Stands in for an R8-merged helper class: leanback's BrowseFrameLayout.OnFocusSearchListener (o = onFocusSearch, direction first as the callers give it).
package androidx.leanback.widget;

import android.view.View;

public interface p_2 extends BrowseFrameLayout.OnFocusSearchListener {
    View o(int direction, View focused);

    @Override
    default View onFocusSearch(View focused, int direction) {
        return o(direction, focused);
    }
}
