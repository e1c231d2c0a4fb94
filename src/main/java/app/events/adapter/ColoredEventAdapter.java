package app.events.adapter;

import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.functions.Function0;

import oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter.EventsSelectionDecorationBase;

public final class ColoredEventAdapter extends EventsSelectionDecorationBase {
    /**
     * Public and not set by the constructor, so it stays null until assigned.
     */
    public ColorDrawable placeholderBackground;

    public ColoredEventAdapter(Function0<Object> listener) {
        super(listener);
    }
}
