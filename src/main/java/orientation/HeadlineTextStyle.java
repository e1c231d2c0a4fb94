/*
 * Defines a shared LARGE instance that passes 13 to Orientation, the same value
 * BodyTextStyle.SMALL uses.
 */
package orientation;


public final class HeadlineTextStyle extends Orientation {
    public static final HeadlineTextStyle LARGE = new HeadlineTextStyle(13);

    public HeadlineTextStyle(int i) {
        super(i);
    }
}
