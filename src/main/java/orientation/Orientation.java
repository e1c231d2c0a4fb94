/*
 * Base class whose only state is an integer id, fixed at construction.
 */
package orientation;

public abstract class Orientation {
    public final int id;

    public Orientation(int id) {
        this.id = id;
    }
}
