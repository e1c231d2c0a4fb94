/*
 * Declares a spacing getter and a direction-aware arrange that writes each child's position into
 * outPositions.
 */
package compose.layout;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.Density;

public interface ArrangementStrategy {
    float getSpacing();

    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);
}
