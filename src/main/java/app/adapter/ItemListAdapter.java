/*
 * Passes its list unchanged to WidgetBinderAdapter and adds no behavior of its own.
 */
package app.adapter;

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;

import java.util.List;

public final class ItemListAdapter extends WidgetBinderAdapter {
    public ItemListAdapter(List list) {
        super(list);
    }
}
