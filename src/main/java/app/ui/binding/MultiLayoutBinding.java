/*
 * Gives several layouts one binding shape: a root, four child slots, and an index that decides
 * which class getRoot casts the root to. Three constructors fill the slots in different argument
 * orders, and three getters cast the Object-typed slots back to View.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiLayoutBinding implements ViewBinding {
    public final int index;
    public final ViewGroup root;
    public final Object curtain;
    public final View button;
    public final Object background;
    public final Object header;

    /**
     * Accepts any objects for curtain, background and header; a non-View stored here makes the
     * matching getter throw ClassCastException, while null passes through.
     */
    public MultiLayoutBinding(ViewGroup root, Object curtain, View button, Object background, Object header, int index) {
        this.index = index;
        this.root = root;
        this.curtain = curtain;
        this.button = button;
        this.background = background;
        this.header = header;
    }

    public ViewGroup getContainer() {
        return root;
    }

    public View getFirstView() {
        return (View) curtain;
    }

    public View getSecondView() {
        return (View) background;
    }

    public View getThirdView() {
        return (View) header;
    }

    @Override
    public final View getRoot() {
        // Indexes 0 to 4 return the root as ConstraintLayout and every other value returns it as
        // LinearLayout, so an index of 5 or more needs a LinearLayout root.
        switch (index) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * The root is a ConstraintLayout, so callers must pass an index from 0 to 4 for getRoot's cast
     * to hold.
     */
    public MultiLayoutBinding(ConstraintLayout root, AppCompatButton buttonClose, View viewBlackCurtain, View imageBackground, View header, int index) {
        this.index = index;
        this.root = root;
        this.button = buttonClose;
        this.curtain = viewBlackCurtain;
        this.background = imageBackground;
        this.header = header;
    }

    /**
     * Index is fixed at 2; the description text lands in background and the title image in header,
     * so getSecondView and getThirdView return them in that order.
     */
    public MultiLayoutBinding(ConstraintLayout root, View backCurtain, AppCompatTextView textModeDescription, AppCompatImageView textModeTitle, AppCompatButton textInputBinding) {
        this.index = 2;
        this.root = root;
        this.curtain = backCurtain;
        this.background = textModeDescription;
        this.header = textModeTitle;
        this.button = textInputBinding;
    }
}
