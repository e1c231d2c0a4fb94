/*
 * Keeps the UserSessionStore passed to its constructor in one public final field.
 */
package com.ixdezo.tv.ui.main.browser.menu.pinned_menu;

import app.user.UserSessionStore;

public final class PinnedMenuHolder {
    public final UserSessionStore menuSource;

    public PinnedMenuHolder(UserSessionStore menuSource) {
        this.menuSource = menuSource;
    }
}
