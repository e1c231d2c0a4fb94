/*
 * Wraps one RemoteAction as a menu click listener: a click passes the stored action to
 * TextActionMenu.sendAction and returns true, reporting the click as consumed.
 */
package app.ui.menu;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class ActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public ActionClickListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextActionMenu.sendAction(this.action);
        return true;
    }
}
