/*
 * Subclasses print as their simple class name; toString is final, so no subclass can override it.
 */
package app.state5;

public abstract class SimpleNameBase {
    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        return simpleName;
    }
}
