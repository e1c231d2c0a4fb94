/*
 * Extends SpacingDecoration with the two ints forwarded to it. It also stores a SwitchAction as a
 * no-argument callback, a LambdaDispatcher, and a PagingCallback built with this instance and 1.
 */
package decoration;

import app.ui.composables.LambdaDispatcher;

import app.widgets.SwitchAction;

import kotlin.jvm.functions.Function0;

import paging.PagingCallback;

public final class PagedItemHolder extends SpacingDecoration {
    public final Function0 callback;
    public final LambdaDispatcher adapter;
    public int mode;
    public final PagingCallback handler;

    public PagedItemHolder(int i, int i2, SwitchAction switchAction, LambdaDispatcher lambdaDispatcher) {
        super(i, i2);
        this.callback = switchAction;
        this.adapter = lambdaDispatcher;
        // mode starts at 3 and is the only field that is not final.
        this.mode = 3;
        this.handler = new PagingCallback(this, 1);
    }
}
