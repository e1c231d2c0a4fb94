/*
 * A WidgetBinderAdapter over the given list, adding no behaviour of its own.
 */
package widget.list;

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;

import java.util.List;

public final class ListWidget extends WidgetBinderAdapter {

    public ListWidget(List items) {
        super(items);
    }
}
