/*
 * Pairs a ConstraintLayout root with an int index; every branch of getRoot returns that same root,
 * so the index never changes the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    public final int index;
    public final ConstraintLayout root;

    /**
     * index is stored only for getRoot's switch.
     */
    public ConstraintBinding(ConstraintLayout root, int index) {
        this.index = index;
        this.root = root;
    }

    @Override // fa.a_2
    public final View getRoot() {
        switch (index) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            default:
                return this.root;
        }
    }
}
