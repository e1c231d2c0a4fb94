/*
 * Holds the views of an event item, including a nested BorderBinding for the badge; getRoot
 * returns the FrameLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

public final class EventItemBinding implements ViewBinding {
    public final BorderBinding badge;
    public final CardView card;
    public final AppCompatTextView duration;
    public final AppCompatImageView icon;
    public final ProgressBar progress;
    public final FrameLayout root;
    public final AppCompatTextView title;
    public final AppCompatTextView type;

    /**
     * Arguments map in order: the first text view goes to title, the second to duration, the third
     * to type; nothing here looks up or checks the views.
     */
    public EventItemBinding(FrameLayout fl, AppCompatTextView atv1, BorderBinding bb, AppCompatImageView aci, CardView cv, AppCompatTextView atv2, ProgressBar pb, AppCompatTextView atv3) {
        root = fl;
        title = atv1;
        badge = bb;
        icon = aci;
        card = cv;
        duration = atv2;
        progress = pb;
        type = atv3;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
