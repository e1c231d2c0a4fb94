/*
 * Adapter that passes its item list to WidgetBinderAdapter.
 */
package recycler;

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;

import java.util.List;

public final class RecyclerListAdapter extends WidgetBinderAdapter {
    public RecyclerListAdapter(List list) {
        super(list);
    }
}
