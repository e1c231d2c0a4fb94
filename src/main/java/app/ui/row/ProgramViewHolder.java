/*
 * ViewBindingHolder subclass that forwards its binding, view and int unchanged and adds no
 * behaviour.
 */
package app.ui.row;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding3.ViewBindingHolder;

public final class ProgramViewHolder extends ViewBindingHolder {
    public ProgramViewHolder(ViewBinding vB, View view, int num) {
        super(vB, view, num);
    }
}
