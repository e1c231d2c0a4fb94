/*
 * WidgetBinderAdapter subclass that passes its list straight to the superclass constructor.
 */
package rows;

import java.util.List;

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter;

public final class RecentRow extends WidgetBinderAdapter {
    public RecentRow(List scope) {
        super(scope);
    }
}
