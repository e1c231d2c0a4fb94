// Stand-in for ScrollingPagerIndicator (library not served here): draws one dot per page, the current one highlighted.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws up to five dots in a window around the current page, for example pages 3 to 7 of 8 when
 * page 6 is current, with the current dot enlarged and edge dots that hide pages shrunk; one page
 * or none draws nothing. Sizes are fixed dp values and attrs go unread, whereas the library takes
 * them from its spi_ XML attributes.
 */
public class ScrollingPagerIndicator extends View {
    private static final int VISIBLE_DOTS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float selectedDotSize;
    private final float spacing;
    private int dotColor = Color.argb(128, 255, 255, 255);
    private int selectedDotColor = Color.WHITE;
    private int dotCount;
    private int currentPosition;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        selectedDotSize = 10 * density;
        spacing = 8 * density;
    }

    public int getDotCount() { return dotCount; }

    public void setDotCount(int count) {
        if (dotCount == count) return;
        dotCount = count;
        if (currentPosition >= count) currentPosition = Math.max(0, count - 1);
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || (position != 0 && position >= dotCount)) {
            throw new IndexOutOfBoundsException("Position must be [0, adapter.getItemCount()>");
        }
        currentPosition = position;
        invalidate();
    }

    public void setDotColor(int color) { dotColor = color; invalidate(); }
    public void setSelectedDotColor(int color) { selectedDotColor = color; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int shown = Math.min(dotCount, VISIBLE_DOTS);
        int width = (int) (shown * spacing + shown * dotSize + selectedDotSize) + getPaddingLeft() + getPaddingRight();
        int height = (int) selectedDotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotCount <= 1) return;
        // A window of at most VISIBLE_DOTS dots scrolls so that the current one stays visible.
        int shown = Math.min(dotCount, VISIBLE_DOTS);
        int first = Math.max(0, Math.min(currentPosition - shown / 2, dotCount - shown));
        float step = dotSize + spacing;
        float startX = (getWidth() - (shown - 1) * step) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < shown; i++) {
            int page = first + i;
            boolean selected = page == currentPosition;
            // Dots at a window edge that hides more pages are drawn smaller.
            boolean edge = (i == 0 && first > 0) || (i == shown - 1 && page < dotCount - 1);
            float size = selected ? selectedDotSize : edge ? dotSize * 0.66f : dotSize;
            paint.setColor(selected ? selectedDotColor : dotColor);
            canvas.drawCircle(startX + i * step, centerY, size / 2f, paint);
        }
    }
}
