/*
 * SimpleHolder that keeps a reference to the View passed in at construction.
 */
package app.state5;

import android.view.View;

import app.state4.SimpleHolder;

public final class ViewHolderWrapper extends SimpleHolder {
    public final View view;

    public ViewHolderWrapper(View view) {
        this.view = view;
    }
}
