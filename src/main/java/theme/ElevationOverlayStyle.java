/*
 * Snapshot of a theme's elevation overlay settings, read from a Context once at construction:
 * whether overlays are enabled, the overlay, accent and surface colours, and the screen density.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.w3_2;
import com.kyivstar.tv.nonmarket.R;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayStyle {
    public static final int DEFAULT_ELEVATION_DP;

    public final int accentColor;
    public final boolean enabled;
    public final int overlayColor;
    public final float density;
    public final int surfaceColor;

    static {
        // Math.round yields 5 here, and that is the value kept in DEFAULT_ELEVATION_DP.
        DEFAULT_ELEVATION_DP = (int) Math.round(5.1000000000000005d);
    }

    public ElevationOverlayStyle(Context context) {
        TypedValue elevationOverlayEnabled = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Enabled stays false when the attribute is missing, is not a boolean or holds zero.
        boolean isEnabled = false;
        // 18 is TypedValue.TYPE_INT_BOOLEAN
        if (elevationOverlayEnabled != null && elevationOverlayEnabled.type == 18 && elevationOverlayEnabled.data != 0) {
            isEnabled = true;
        }
        this.enabled = isEnabled;
        this.overlayColor = w3_2.o(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = w3_2.o(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = w3_2.o(context, R.attr.colorSurface, 0);
        // Density is read only once, so later changes to the display metrics do not reach this
        // object.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
