/*
 * ViewBindingHolder subclass passing its binding, view and int unchanged to the superclass, adding
 * nothing.
 */
package app.ui.row;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding3.ViewBindingHolder;

public final class TileViewHolder extends ViewBindingHolder {
    public TileViewHolder(ViewBinding vB, View view, int num) {
        super(vB, view, num);
    }
}
