/*
 * Declares an interface with no members, so it imposes nothing on implementers.
 */
package com.ixdezo.tv.ui.main.browser.menu.side_menu;

public interface SideMenuContract {
}
