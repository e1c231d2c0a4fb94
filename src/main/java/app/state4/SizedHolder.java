// Stands in for the base of the holders a ViewHolderFactory creates.
package app.state4;

/**
 * A holder tagged with a size given by its subclass (ViewHolderWrapper and the shared
 * FixedSizeHolder both pass 5).
 */
public abstract class SizedHolder {
    public final int size;

    protected SizedHolder(int size) {
        this.size = size;
    }
}
