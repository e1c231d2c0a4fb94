/*
 * Singleton canvas-style implementation in which no call draws anything. Each operation ends in an
 * exception, so any path that reaches it fails at once. The two overloads that take a FloatRect
 * unpack its left, top, right and bottom edges. They pass these to the four-float clipRect and
 * drawRect, whose exceptions reach the caller.
 */
package app.draw;

import app.geometry.FloatRect;
import app.graphics.GraphicsPath;
import app.graphics.ImageBuffer;
import app.graphics.PaintConfig;
import app.graphics.TextStyleCache;

/**
 * Stub {@link TextStyleCache} that throws {@link UnsupportedOperationException} on every method.
 */
public final class UnsupportedDrawScope implements TextStyleCache {

    /**
     * The class holds no state, so this one shared object serves every caller.
     */
    public static final UnsupportedDrawScope instance = new UnsupportedDrawScope();

    @Override
    public void translate(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipBounds(FloatRect rect) {
        // Passes the rect's four edges and mode 1 to clipRect, whose UnsupportedOperationException
        // is what callers see; a null rect fails earlier with NullPointerException.
        clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
        throw null;
    }

    @Override
    public void rotate(float angleDeg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPath(GraphicsPath path, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveLayer(FloatRect rect, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImage(ImageBuffer image, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImageRect(ImageBuffer image, long srcOffset, long srcSize, long dstSize, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(float radius, long center, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawLine(long start, long end, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The six unnamed floats are taken only to match the interface; the body throws before reading
     * any of them.
     */
    @Override
    public void drawRoundRect(float a, float b, float c, float d, float e, float f, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawArc(float a, float b, float c, float d, float e, float f, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * enableZ and disableZ both throw, so a caller that brackets drawing with them fails on the
     * first toggle.
     */
    @Override
    public void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipPath(GraphicsPath layer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawBounds(FloatRect rect, PaintConfig paint) {
        // Same path as clipBounds: the edges go to drawRect, whose UnsupportedOperationException
        // reaches the caller, and a null rect fails first with NullPointerException.
        drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
        throw null;
    }
}
