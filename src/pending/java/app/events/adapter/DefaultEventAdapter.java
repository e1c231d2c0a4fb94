package app.events.adapter;

import oneplusone.ui.tv.galrevia.peltavio.grid.events.adapter.FilterSelectionDecorationBase;

/**
 * Adds nothing to its base class.
 */
public final class DefaultEventAdapter extends FilterSelectionDecorationBase {
}
