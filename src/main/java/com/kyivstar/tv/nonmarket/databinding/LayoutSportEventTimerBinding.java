// Stand-in for the view binding class generated from res/layout/layout_sport_event_timer.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Wraps a ConstraintLayout root with three required TextViews for the day, hour and minute values.
 * Build it with inflate, or with bind for a view that is already inflated.
 */
public final class LayoutSportEventTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDayValue;

    @NonNull
    public final TextView tvHourValue;

    @NonNull
    public final TextView tvMinuteValue;

    private LayoutSportEventTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDayValue, @NonNull TextView tvHourValue, @NonNull TextView tvMinuteValue) {
        this.rootView = rootView;
        this.tvDayValue = tvDayValue;
        this.tvHourValue = tvHourValue;
        this.tvMinuteValue = tvMinuteValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSportEventTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the parent only supplies layout params, and it
        // is added afterwards on request. When attachToParent is true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.layout_sport_event_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSportEventTimerBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a break leaves it naming the first
        // missing child. The order is day, hour, minute: with both hour and minute absent, the
        // message names tvHourValue.
        int id;
        missingId: {
            id = R.id.tvDayValue;
            TextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDayValue == null) {
                break missingId;
            }
            id = R.id.tvHourValue;
            TextView tvHourValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHourValue == null) {
                break missingId;
            }
            id = R.id.tvMinuteValue;
            TextView tvMinuteValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteValue == null) {
                break missingId;
            }
            // Reached only when all three children were found. The cast throws ClassCastException
            // for a root that is not a ConstraintLayout.
            return new LayoutSportEventTimerBinding((ConstraintLayout) rootView, tvDayValue, tvHourValue, tvMinuteValue);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
