package app.events.adapter;

import android.graphics.drawable.ColorDrawable;

import app.peltavio.navigation.AssetInfoRowPreviewCreator;

import oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter.EventsSelectionDecorationBase;

public final class ColoredEventAdapter extends EventsSelectionDecorationBase {
    /**
     * Public and not set by the constructor, so it stays null until assigned.
     */
    public ColorDrawable placeholderBackground;

    public ColoredEventAdapter(AssetInfoRowPreviewCreator listener) {
        super(listener);
    }
}
