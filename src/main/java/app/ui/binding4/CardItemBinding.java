/*
 * Holds the card, image and label views of one card item; getRoot returns the CardView, so the
 * card is the root of the bound layout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final CardView card;
    public final AppCompatImageView image;
    public final AppCompatTextView label;

    /**
     * Views are stored exactly as given, with no lookups or null checks.
     */
    public CardItemBinding(CardView cv, AppCompatImageView aci, AppCompatTextView atv) {
        card = cv;
        image = aci;
        label = atv;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}
