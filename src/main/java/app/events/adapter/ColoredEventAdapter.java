/*
 * Supplies the unselected background for event frames from the public placeholderBackground field
 * and leaves every other part of the selection decoration to EventsSelectionDecorationBase, which
 * receives the listener. Until that field is assigned, getUnselectedBackground returns null.
 */
package app.events.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter.EventsSelectionDecorationBase;
import oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter.EventsSelectionDecorator;

public final class ColoredEventAdapter extends EventsSelectionDecorationBase implements EventsSelectionDecorator {
    public ColorDrawable placeholderBackground;

    public ColoredEventAdapter(Function0<Object> listener) {
        super(listener);
    }

    /** An event frame's background when it is not selected. */
    @Override
    public Drawable getUnselectedBackground() {
        return placeholderBackground;
    }
}
