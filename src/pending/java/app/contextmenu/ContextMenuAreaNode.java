/*
 * Observer node holding a toolbar state; getValue returns the same empty marker whatever that
 * state holds.
 */
package app.contextmenu;

import menus.MenuAreaState;
import modifiers.BaseNode;
import nodes.ObserverNode;

public final class ContextMenuAreaNode extends BaseNode implements ObserverNode {
    public MenuAreaState toolbarState;

    @Override
    public final Object getValue() {
        return EmptyValue.INSTANCE;
    }
}
