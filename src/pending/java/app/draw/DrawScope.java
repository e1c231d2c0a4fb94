/*
 * Drawing-surface contract that joins Density unit conversions with a drawing context, a layout
 * direction, a centre and a size. It also declares the primitive draw calls for colour, circle,
 * rectangles, path and images. Positions, sizes and colours travel as long values, and most shape
 * calls take a DrawDefaults style.
 */
package app.draw;

import androidx.compose.ui.unit.LayoutDirection;

import app.canvas.DrawingContext;
import app.graphics.ColorFilterSpec;
import app.graphics.FillBrush;
import app.graphics.GraphicsPath;
import app.graphics.ImageBuffer;
import androidx.compose.ui.unit.Density;

public interface DrawScope extends Density {
    DrawingContext getDrawContext();
    LayoutDirection getLayoutDirection();
    void drawColor(float alpha, long color, long size);
    long getCenter();
    long getSize();
    /**
     * drawCircle, drawImage and drawImageRect take an int blend mode, while drawRect and drawPath
     * take only a float alpha.
     */
    void drawCircle(long color, long topLeft, long size, DrawDefaults style, int blendMode);
    void drawRect(long color, long topLeft, long size, long cornerRadius, DrawDefaults style, float alpha);
    void drawRoundRect(long color, float radiusX, float radiusY, long topLeft, long size, DrawDefaults style);
    void drawPath(FillBrush brush, long topLeft, long size, float alpha, DrawDefaults style);
    void drawImage(GraphicsPath path, FillBrush brush, float alpha, DrawDefaults style, int blendMode);
    void drawImageRect(ImageBuffer image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterSpec filter, int blendMode);
}
