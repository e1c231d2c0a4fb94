/*
 * Works out axis label values for a chart: computeLabelsInRect may replace the given range with
 * values read back from the viewport's content rectangle, then computeLabels derives a step, the
 * first and last multiples of it inside the range, and writes them into the axis's k array with
 * their count in l and fraction digits in m. The constructor prepares label, grid and axis line
 * paints only when a viewport handler is given.
 */
package app.chart.renderer;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.lifecycle.t_2;

public abstract class AxisRenderer extends t_2 {
    public Paint axisPaint;
    public Paint gridPaint;
    public Paint labelPaint;
    public final xc.a_2 axis;
    public final wg.c_2 transformer;

    public AxisRenderer(fd.g_2 viewPortHandler, wg.c_2 transformer, xc.a_2 axis) {
        super(viewPortHandler);
        this.transformer = transformer;
        this.axis = axis;
        // With a null viewport handler all three paints stay null.
        if (viewPortHandler != null) {
            Paint paint = new Paint(1);
            this.labelPaint = paint;
            Paint grid = new Paint();
            this.gridPaint = grid;
            grid.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0f);
            Paint.Style style = Paint.Style.STROKE;
            this.gridPaint.setStyle(style);
            this.gridPaint.setAlpha(90);
            Paint axisLine = new Paint();
            this.axisPaint = axisLine;
            axisLine.setColor(-16777216);
            this.axisPaint.setStrokeWidth(1.0f);
            this.axisPaint.setStyle(style);
            Paint strokePaint = new Paint(1);
            strokePaint.setStyle(style);
        }
    }

    public void computeLabelsInRect(float min, float max) {
        fd.g_2 viewPortHandler = (fd.g_2) this.A;

        if (viewPortHandler != null) {
            RectF rectF = viewPortHandler.b;
            if (rectF.width() > 10.0f) {
                float scale = viewPortHandler.j;
                float minScale = viewPortHandler.e;
                // The corner lookup runs only when the content rect is wider than 10 and j exceeds
                // e or e exceeds 1; otherwise the caller's min and max pass straight through.
                if (scale > minScale || minScale > 1.0f) {
                    float left = rectF.left;
                    float top = rectF.top;
                    wg.c_2 transformer = this.transformer;
                    transformer.getClass();
                    fd.e_2 pool = fd.b_2.d;
                    // Each point is zeroed after leaving the pool, passed to transformer.h with a
                    // corner of the rect's left edge, and returned to the pool once its c is read;
                    // the bottom corner gives min and the top corner max.
                    fd.b_2 topPoint = (fd.b_2) pool.b();
                    topPoint.b = 0.0d;
                    topPoint.c = 0.0d;
                    transformer.h(left, top, topPoint);
                    float left2 = rectF.left;
                    float bottom = rectF.bottom;
                    fd.b_2 bottomPoint = (fd.b_2) pool.b();
                    bottomPoint.b = 0.0d;
                    bottomPoint.c = 0.0d;
                    transformer.h(left2, bottom, bottomPoint);
                    min = (float) bottomPoint.c;
                    max = (float) topPoint.c;
                    pool.c(topPoint);
                    pool.c(bottomPoint);
                }
            }
        }
        computeLabels(min, max);
    }

    public void computeLabels(float min, float max) {
        xc.a_2 axisRef = this.axis;
        int mAxisMaximum = axisRef.n;

        double range = Math.abs(max - min);

        // Calculate the step size of each axis label
        if (!(mAxisMaximum == 0 || range <= 0.0 || Double.isInfinite(range))) {

            double logStepSize = fd.f_2.d(range / (double) mAxisMaximum);

            double magnitude = fd.f_2.d(Math.pow(10.0, (int) Math.log10(logStepSize)));

            // A step whose leading digit exceeds 5 is raised to ten times the magnitude; for
            // example 70 with magnitude 10 becomes 100.
            if (((int) (logStepSize / magnitude) > 5)) {
                logStepSize = Math.floor(magnitude * 10.0);
            }

            double first;
            if (logStepSize == 0.0) {
                first = 0.0;
            } else {
                first = Math.ceil((double) min / logStepSize) * logStepSize;
            }

            double last;
            if (logStepSize == 0.0) {
                last = 0.0;
            } else {
                last = Math.floor(max / logStepSize) * logStepSize;
                if (last != Double.POSITIVE_INFINITY) {
                    // step to the next representable double above last
                    double shifted = last + 0.0;
                    // Adding 0.0 first turns -0.0 into +0.0, so the bit step moves upward from
                    // zero too.
                    last = Double.longBitsToDouble(Double.doubleToRawLongBits(shifted) + (shifted >= 0.0 ? 1L : -1L));
                }
            }

            int n = 0;
            if (logStepSize != 0.0) {
                // Counts labels by repeated addition from first while at most last. Example: step
                // 20 over min 0 and max 100 gives first 0, last just above 100 and six labels 0,
                // 20, ..., 100.
                for (double x = first; x <= last; x += logStepSize) {
                    ++n;
                }
            }

            axisRef.l = n;
            // The array grows only when too small, so k may hold older values past index l - 1;
            // readers must stop at l.
            if (axisRef.k.length < n) {
                axisRef.k = new float[n];
            }

            for (int i = 0; i < n; ++i) {
                // Replaces -0.0 with 0.0, since -0.0 == 0.0 holds.
                if (first == 0.0) {
                    first = 0.0;
                }

                axisRef.k[i] = (float) first;
                first += logStepSize;
            }

            // the minimum number of fraction digits to show
            if (logStepSize < 1.0) {
                // Example: step 0.25 gives ceil(0.602) = 1 fraction digit; step 0.05 gives 2.
                axisRef.m = (int) Math.ceil(-Math.log10(logStepSize));
            } else {
                axisRef.m = 0;
            }

        } else {
            axisRef.k = new float[0];
            axisRef.l = 0;
        }
    }
}
