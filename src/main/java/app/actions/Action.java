/*
 * Declares a single operation that takes no arguments and returns nothing, run on demand.
 */
package app.actions;

public interface Action {
    void run();
}
