/*
 * Binds the event detail layout: bind looks up seven required child views in a fixed order and
 * builds the binding only when all of them exist, otherwise throwing with the first missing id's
 * resource name. The root LinearLayoutCompat fills both root and container.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

import app.tvplatform.ViewUtils;

public final class EventDetailBinding implements ViewBinding {
    public final CardView card;
    public final LinearLayoutCompat container;
    public final AppCompatTextView date;
    public final FrameLayout frame;
    public final AppCompatImageView icon;
    public final ProgressBar progress;
    public final LinearLayoutCompat root;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Fields take the arguments in order: title is the availabilityEventTips view, frame the
     * border container, icon the event background, card the card container, subtitle the eventDate
     * view, progress the progress bar, and date the eventType view.
     */
    public EventDetailBinding(LinearLayoutCompat llc1, AppCompatTextView atv1, FrameLayout fl, AppCompatImageView aci, CardView cv, AppCompatTextView atv2, ProgressBar pb, AppCompatTextView atv3, LinearLayoutCompat llc2) {
        root = llc1;
        title = atv1;
        frame = fl;
        icon = aci;
        card = cv;
        subtitle = atv2;
        progress = pb;
        date = atv3;
        container = llc2;
    }

    /**
     * Lookups run tips, border, background, card, date, progress, type; each nested check stops at
     * the first null, so a layout missing both eventDate and eventType reports eventDate.
     */
    public static EventDetailBinding bind(View view) {
        int id;
        AppCompatTextView tipsView;
        FrameLayout borderContainer;
        AppCompatImageView background;
        CardView cardContainer;
        AppCompatTextView dateView;
        ProgressBar progressBar;
        AppCompatTextView typeView;
        // id is set before each lookup, keeping it pointed at the view that failed when the chain
        // drops through.
        id = R.id.availabilityEventTips;
        tipsView = (AppCompatTextView) ViewUtils.findChildViewById(id, view);
        if(tipsView != null){
            id = R.id.borderContainer;
            borderContainer = (FrameLayout) ViewUtils.findChildViewById(id, view);
            if(borderContainer != null){
                id = R.id.eventBackground;
                background = (AppCompatImageView) ViewUtils.findChildViewById(id, view);
                if(background != null){
                    id = R.id.eventCardContainer;
                    cardContainer = (CardView) ViewUtils.findChildViewById(id, view);
                    if(cardContainer != null){
                        id = R.id.eventDate;
                        dateView = (AppCompatTextView) ViewUtils.findChildViewById(id, view);
                        if(dateView != null){
                            id = R.id.eventProgress;
                            progressBar = (ProgressBar) ViewUtils.findChildViewById(id, view);
                            if(progressBar != null){
                                id = R.id.eventType;
                                typeView = (AppCompatTextView) ViewUtils.findChildViewById(id, view);
                                if(typeView != null){
                                    // The cast happens only after every lookup succeeds; the same
                                    // root is passed as both root and container.
                                    LinearLayoutCompat rootLayout = (LinearLayoutCompat)view;
                                    EventDetailBinding binding = new EventDetailBinding(rootLayout, tipsView, borderContainer, background, cardContainer, dateView, progressBar, typeView, rootLayout);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        String res = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(res));
        throw exception;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
