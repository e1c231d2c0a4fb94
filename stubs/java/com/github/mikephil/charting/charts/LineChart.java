// Stand-in for MPAndroidChart's LineChart (library not served here): draws each data set as a line on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    /** Left axis. */
    public final YAxis w0 = new YAxis();
    /** Right axis. */
    public final YAxis x0 = new YAxis();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float lowestX;
    private float highestX;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public Description getDescription() { return description; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    /**
     * Both visible-x bounds are set only by onDraw, to the data's least and greatest x, so they
     * read 0 before the first draw and ignore zoom and scroll. The library takes them from its
     * viewport.
     */
    public float getLowestVisibleX() { return lowestX; }
    public float getHighestVisibleX() { return highestX; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10f * density;
        paint.setTextSize(textSize);
        float left = getPaddingLeft() + (w0.a ? textSize * 3 : 0);
        float top = getPaddingTop() + textSize * 1.5f;
        // x0 only reserves room at the right edge. Every data set is scaled by w0, whereas the
        // library scales each set by the axis it depends on.
        float right = getWidth() - getPaddingRight() - (x0.a ? textSize * 3 : 0);
        float bottom = getHeight() - getPaddingBottom() - textSize * 1.5f;
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.e);
            canvas.drawText("No chart data available.", left, (top + bottom) / 2, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) { minX = 0; maxX = 1; minY = 0; maxY = 1; }
        lowestX = minX;
        highestX = maxX;
        float range = maxY - minY;
        if (w0.t) minY = w0.w;
        maxY = w0.u ? w0.v : maxY + range * w0.A / 100f;
        if (maxY <= minY) maxY = minY + 1;
        if (maxX <= minX) maxX = minX + 1;
        float scaleX = (right - left) / (maxX - minX);
        float scaleY = (bottom - top) / (maxY - minY);

        if (w0.a) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(w0.e);
            canvas.drawText(format(maxY), getPaddingLeft(), top + textSize, paint);
            canvas.drawText(format(minY), getPaddingLeft(), bottom, paint);
            paint.setColor(w0.g);
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (LineDataSet set : data.getDataSets()) {
            Path line = new Path();
            boolean first = true;
            float lastX = left;
            float firstX = left;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) * scaleX;
                float py = bottom - (Math.max(minY, Math.min(maxY, e.getY())) - minY) * scaleY;
                if (first) { line.moveTo(px, py); firstX = px; first = false; } else { line.lineTo(px, py); }
                lastX = px;
            }
            paint.setColor(set.getColor());
            if (set.isDrawFilledEnabled() && !first) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            // Points get plain filled dots and never value text, whatever a data set's draw-values
            // flag says; the library draws each value beside its point when that flag is on.
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) * scaleX;
                float py = bottom - (Math.max(minY, Math.min(maxY, e.getY())) - minY) * scaleY;
                canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
            }
        }
        // Only the first data set's label is drawn, as bare text without its form. The library's
        // legend shows an entry, with its form, for each data set.
        if (legend.a && legend.k != Legend.LegendForm.NONE) {
            paint.setColor(legend.e);
            String label = data.getDataSets().get(0).getLabel();
            float width = paint.measureText(label == null ? "" : label);
            float x = legend.g == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - width) / 2
                    : legend.g == Legend.LegendHorizontalAlignment.RIGHT ? right - width : left;
            float y = legend.h == Legend.LegendVerticalAlignment.TOP ? getPaddingTop() + textSize : getHeight() - getPaddingBottom();
            canvas.drawText(label == null ? "" : label, x, y, paint);
        }
        if (description.a && description.f != null) {
            paint.setColor(description.e);
            canvas.drawText(description.f, right - paint.measureText(description.f), getHeight() - getPaddingBottom() - 2, paint);
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
