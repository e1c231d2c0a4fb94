/*
 * Binds one of several layouts to a root and a single extra view, with an index that tells getRoot
 * which class to cast the root to. Index 3 belongs to the promotional product card.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selletix.presentation.tv.core.xml.base.widget.PlayerCutLayout;
import com.selletix.presentation.tv.core.xml.transferred.ui.view.BrowseTitleView;
import com.ixdezo.tv.common.widget.productcard.PromotionalProductCard;

import androidx.viewbinding.ViewBinding;

public final class PromotionalProductCardBinding implements ViewBinding {
    public final int index;
    public final ViewGroup root;
    public final View view;

    /**
     * Argument order is index, view, root, which differs from the field order.
     */
    public PromotionalProductCardBinding(int index, View view, ViewGroup root) {
        this.index = index;
        this.root = root;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        // the index selects which layout type the root was inflated as
        switch (index) {
            case 0:
                return (PlayerCutLayout) root;
            case 1:
                return (FrameLayout) root;
            case 2:
                return (FrameLayout) root;
            case 3:
                return (PromotionalProductCard) root;
            case 4:
                return (BrowseTitleView) root;
            case 5:
                return (ConstraintLayout) root;
            // Index 5 and any unknown value both return the root as ConstraintLayout.
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Of the nine text views only the last is kept, as view; index 3 makes getRoot cast the card
     * root back to PromotionalProductCard.
     */
    public PromotionalProductCardBinding(PromotionalProductCard promotionalProductCard, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView view) {
        this.index = 3;
        this.root = promotionalProductCard;
        this.view = view;
    }
}
