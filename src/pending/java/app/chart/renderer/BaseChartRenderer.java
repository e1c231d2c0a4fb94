/*
 * Abstract renderer base holding fill, stroke and text paints and a data provider; subclasses draw
 * through drawContent(Canvas).
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.lifecycle.t_2;

public abstract class BaseChartRenderer extends t_2 {
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint textPaint;
    public vc.a_2 dataProvider;

    public BaseChartRenderer(Object viewPortHandler) {
        super(viewPortHandler);
    }

    public abstract void drawContent(Canvas canvas);
}
