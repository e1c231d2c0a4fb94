/*
 * A callback with one no-argument method that is invoked for a click.
 */
package app.ui.keys2;

public interface ClickListener {
    void onClick();
}
