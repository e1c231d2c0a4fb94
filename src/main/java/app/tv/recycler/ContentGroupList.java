/*
 * A WidgetBinderAdapter subclass that forwards its list to the parent constructor and adds nothing
 * else.
 */
package app.tv.recycler;

import java.util.List;

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;

public final class ContentGroupList extends WidgetBinderAdapter {
    public ContentGroupList(List list) {
        super(list);
    }
}
