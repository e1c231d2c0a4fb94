// Stands in for an R8-merged helper class: Compose stringResource (G), view show/hide (F, p), ContextCompat.getDrawable (i),
// focus-dependent text colours of a button (E), a dimension resource in pixels for a view (f), an alpha animation of a view (a),
// the tier upsell criteria a product list was opened with (o), the unchanged text of VisualTransformation.None (y).
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.lifecycle.SavedStateHandle;
import androidx.core.content.ContextCompat;
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi;

public final class c_2 {
    private c_2() {
    }

    public static String G(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void F(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void p(View view) {
        view.setVisibility(View.GONE);
    }

    public static int f(int id, View view) {
        return view.getResources().getDimensionPixelSize(id);
    }

    public static Drawable i(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** Text in focusedColor while the view has focus, in color otherwise. */
    public static void E(TextView view, int focusedColor, int color) {
        view.setTextColor(new ColorStateList(
                new int[][] {new int[] {android.R.attr.state_focused}, new int[0]},
                new int[] {focusedColor, color}));
    }

    public static void a(View view, float alpha, long duration) {
        view.animate().alpha(alpha).setDuration(duration);
    }

    /** The criteria stand in the arguments by name; null when the list was opened without them. */
    public static TierUpsellCriteriaUi o(SavedStateHandle savedStateHandle) {
        String name = savedStateHandle.get("tier_upsell_criteria");
        return name == null ? null : TierUpsellCriteriaUi.valueOf(name);
    }

    public static TransformedText y(AnnotatedString text) {
        return new TransformedText(text, OffsetMapping.Companion.getIdentity());
    }

    /** A view's click listener that hands the clicked view to [onClick] (the details panel's buttons). */
    public static void D(View view, kotlin.jvm.functions.Function1<View, ?> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
