package compose.layout;

import measure.MeasureScope;

public interface VerticalArrangementStrategy {
    float getSpacing();

    void arrange(int totalSize, MeasureScope measureScope, int[] sizes, int[] outPositions);
}
