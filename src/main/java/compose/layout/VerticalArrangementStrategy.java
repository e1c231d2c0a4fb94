/*
 * Declares spacing and an arrange that takes a MeasureScope and no layout direction.
 */
package compose.layout;

import androidx.compose.ui.layout.MeasureScope;

public interface VerticalArrangementStrategy {
    float getSpacing();

    void arrange(int totalSize, MeasureScope measureScope, int[] sizes, int[] outPositions);
}
