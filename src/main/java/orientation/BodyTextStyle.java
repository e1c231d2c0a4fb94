/*
 * Defines a shared SMALL instance that passes 13 to the Orientation constructor.
 */
package orientation;


public final class BodyTextStyle extends Orientation {
    public static final BodyTextStyle SMALL = new BodyTextStyle(13);

    public BodyTextStyle(int i) {
        super(i);
    }
}
