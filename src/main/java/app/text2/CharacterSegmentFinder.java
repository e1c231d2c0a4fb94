/*
 * Finds grapheme boundaries with a character BreakIterator that is built once over the given text.
 */
package app.text2;


import java.text.BreakIterator;

public final class CharacterSegmentFinder extends GraphemeSegmentFinder {
    public final BreakIterator breakIterator;

    public CharacterSegmentFinder(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        // BreakIterator.setText needs a String, so the sequence is converted here.
        characterInstance.setText(charSequence.toString());
        this.breakIterator = characterInstance;
    }

    @Override
    public final int findIndexBefore(int i) {
        // BreakIterator throws IllegalArgumentException when the offset lies outside the text.
        return this.breakIterator.following(i);
    }

    @Override
    public final int findIndexAfter(int i) {
        return this.breakIterator.preceding(i);
    }
}
