/*
 * Shows a short toast as a rounded, padded TextView with white text, styled from app resources. At
 * most one toast from here stays active, because each call cancels the previous one held in a
 * static field.
 */
package app.image2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.kyivstar.tv.nonmarket.R;

public final class PlainToast {
    
    /**
     * Holds the last toast shown and is shared by every caller. It is only replaced and never
     * cleared, so it may still refer to a toast that has already closed.
     */
    public static Toast currentToast;
    
    /**
     * Resolves the string resource through the context and hands the text to the CharSequence
     * overload.
     */
    public static void showToast(Context context, @StringRes int i) {
        showToast(context, context.getText(i));
    }

    public static void showToast(Context context, CharSequence text) {
        Toast toast = currentToast;
        // Cancelling first means consecutive calls replace the visible toast instead of queueing
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        Resources res = context.getResources();
        TextView view = new TextView(context.getApplicationContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(res.getDimension(R.dimen.toast_plain_corner_radius));
        drawable.setColor(context.getColor(R.color.toast_plain_background));
        view.setBackground(drawable);
        int paddingH = res.getDimensionPixelSize(R.dimen.toast_plain_padding_horizontal);
        int paddingV = res.getDimensionPixelSize(R.dimen.toast_plain_padding_vertical);
        view.setPadding(paddingH, paddingV, paddingH, paddingV);
        Toast newToast = new Toast(context.getApplicationContext());
        newToast.setDuration(Toast.LENGTH_SHORT);
        newToast.setView(view);
        // The toast is stored before show() so that the next call can cancel it.
        currentToast = newToast;
        newToast.show();
    }
}
