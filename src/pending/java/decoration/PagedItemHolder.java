package decoration;

import app.ui.composables.LambdaDispatcher;

import app.widgets.SwitchAction;

import functions.Action;

import paging.PagingCallback;

public final class PagedItemHolder extends SpacingDecoration {
    public final Action callback;
    public final LambdaDispatcher adapter;
    public int mode;
    public final PagingCallback handler;

    /**
     * Starts with mode 3; the paging callback gets this holder and 1.
     */
    public PagedItemHolder(int i, int i2, SwitchAction switchAction, LambdaDispatcher lambdaDispatcher) {
        super(i, i2);
        this.callback = switchAction;
        this.adapter = lambdaDispatcher;
        this.mode = 3;
        // Created last, after callback, adapter and mode are assigned.
        this.handler = new PagingCallback(this, 1);
    }
}
