// Stands in for Compose's RowKt under its minified name (a rowMeasurePolicy).
package compose.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A static holder that cannot be instantiated.
 */
public final class l0_2 {
    private l0_2() {
    }

    /**
     * Returns Compose's row measure policy for the given arrangement and vertical alignment,
     * passing the composer and changed flags through unchanged.
     */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
