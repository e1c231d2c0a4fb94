/*
 * SizedHolder fixed at size 5 that keeps the View it was built with.
 */
package app.view2;

import android.view.View;

import app.state4.SizedHolder;

public final class ViewHolderWrapper extends SizedHolder {
    public final View view;

    public ViewHolderWrapper(View view) {
        super(5);
        this.view = view;
    }
}
