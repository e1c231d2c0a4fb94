// Stand-in for MPAndroidChart's DataSet (library not served here): a labelled list of entries sorted by x.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    public enum Rounding { UP, DOWN, CLOSEST }

    /** The entries (the library's obfuscated name for its value list). */
    public List<T> o;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;

    public DataSet(List<T> values, String label) {
        this.o = values;
        this.label = label;
    }

    public List<T> getEntries() { return o; }
    public String getLabel() { return label; }
    public int getEntryCount() { return o == null ? 0 : o.size(); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    /** The entry whose x is nearest to xValue, choosing the neighbour above (UP) or below (DOWN) on a miss; null if empty. */
    public T c(float xValue, float closestToY, Rounding rounding) {
        if (o == null || o.isEmpty()) return null;
        int low = 0;
        int high = o.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (o.get(mid).getX() < xValue) low = mid + 1; else high = mid;
        }
        T found = o.get(low);
        if (found.getX() == xValue) return found;
        if (rounding == Rounding.UP) {
            return found.getX() >= xValue ? found : (low + 1 < o.size() ? o.get(low + 1) : found);
        }
        if (rounding == Rounding.DOWN) {
            return found.getX() <= xValue ? found : (low > 0 ? o.get(low - 1) : found);
        }
        if (low > 0 && Math.abs(o.get(low - 1).getX() - xValue) < Math.abs(found.getX() - xValue)) {
            return o.get(low - 1);
        }
        return found;
    }
}
