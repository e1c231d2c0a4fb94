/*
 * Reports an enabled state and registers NavigationAction observers through addObserver.
 */
package navigation2;

public interface Observable {
    boolean isEnabled();
    void addObserver(NavigationAction action);
}
