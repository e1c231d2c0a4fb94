/*
 * Named visibility value; VISIBLE and GONE are predefined, with lowercase names.
 */
package constraint;

public final class VisibilityState {

    public static final VisibilityState VISIBLE = new VisibilityState("visible");
    public static final VisibilityState GONE = new VisibilityState("gone");

    public final String name;

    public VisibilityState(String name) {
        this.name = name;
    }
}
