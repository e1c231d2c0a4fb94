package orientation;

import garmenix.AdapterFactory;

/**
 * SMALL passes 13 to the base factory, the same value as HeadlineLarge.
 */
public final class BodyTextStyle extends AdapterFactory {
    public static final BodyTextStyle SMALL = new BodyTextStyle(13);

    public BodyTextStyle(int i) {
        super(i);
    }
}
