/*
 * Finds cursor stops in text by asking TextPaint.getTextRunCursor, so the paint's font decides
 * where a cursor may sit.
 */
package app.text2;

import android.text.TextPaint;


public final class TextRunSegmentFinder extends GraphemeSegmentFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public TextRunSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int findIndexBefore(int i) {
        CharSequence charSequence = this.text;
        // The whole text is the context, the run is treated as left-to-right, and the last
        // argument picks the cursor option.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }

    @Override
    public final int findIndexAfter(int i) {
        CharSequence charSequence = this.text;
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }
}
