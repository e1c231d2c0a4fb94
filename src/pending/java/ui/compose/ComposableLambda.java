/*
 * Function2 that replays a TabsScreen.content call with the ten values captured at construction.
 * It takes the Composer from its first argument and returns Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.tabs.model.TabsUi;

import tabsview.TabsScreen;

public final class ComposableLambda implements Function2 {
    public final TabsUi host;
    public final Modifier config;
    public final FocusRequester theme;
    public final List items;
    public final int count;
    public final Function1 header;
    public final String title;
    public final Function1 footer;
    public final int flags;
    public final int mask;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags always reaches the call with bit 1 set and passed through e1.n_2.w, and mask is
        // forwarded unchanged. Example: flags 6 becomes 7 before the w call.
        TabsScreen.content(this.host, this.config, this.theme, this.items, this.count, this.header, this.title, this.footer, composer, e1.n_2.w(this.flags | 1), this.mask);
        return kotlin.Unit.INSTANCE;
    }

    public ComposableLambda(TabsUi host, Modifier config, FocusRequester theme, List items, int count, Function1 header, String title, Function1 footer, int flags, int mask) {
        this.host = host;
        this.config = config;
        this.theme = theme;
        this.items = items;
        this.count = count;
        this.header = header;
        this.title = title;
        this.footer = footer;
        this.flags = flags;
        this.mask = mask;
    }
}
