package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_successful_reconnection that the dialog keeps: the root, the divider and the
 * speed test button. index tells which merged binding this is; the root is the same for each.
 */
public final class DialogSuccessfulReconnectionBinding implements ViewBinding {
    public final int index;
    public final ConstraintLayout root;
    public final View divider;
    public final View goToSpeedTest;

    public DialogSuccessfulReconnectionBinding(ConstraintLayout root, View divider, View goToSpeedTest, int index) {
        this.index = index;
        this.root = root;
        this.divider = divider;
        this.goToSpeedTest = goToSpeedTest;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
