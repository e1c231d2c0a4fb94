/*
 * Holds a CardView and its TextView; getRoot returns the card, which is the root of the bound
 * layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    public final CardView card;
    public final TextView text;

    public CardTextBinding(CardView cv, TextView tv) {
        card = cv;
        text = tv;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}
