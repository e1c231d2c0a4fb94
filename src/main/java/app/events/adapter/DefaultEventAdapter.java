/*
 * A final, empty subclass that adds nothing to FilterSelectionDecorationBase.
 */
package app.events.adapter;

import oneplusone.ui.tv.sportarea.matchcenter.grid.events.adapter.FilterSelectionDecorationBase;

public final class DefaultEventAdapter extends FilterSelectionDecorationBase {
}
