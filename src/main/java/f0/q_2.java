// Stands in for Compose's ColumnKt under its minified name (a columnMeasurePolicy).
package f0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Lets Java callers obtain Compose's column measure policy.
 */
public final class q_2 {
    /**
     * A private constructor, so no instances are created.
     */
    private q_2() {
    }

    /**
     * Arrangement, alignment, composer and changed flags pass through unchanged.
     */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
