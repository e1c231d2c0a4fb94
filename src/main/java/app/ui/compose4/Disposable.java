/*
 * Single-method contract for an object that releases what it holds when dispose is called.
 */
package app.ui.compose4;

public interface Disposable {
    void dispose();
}
