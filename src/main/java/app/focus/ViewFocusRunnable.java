/*
 * A Runnable that asks the given view to take focus each time it runs, without checking whether
 * the request succeeds.
 */
package app.focus;

import android.view.View;

public final class ViewFocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewFocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.requestFocus();
    }
}
