/*
 * A callback that receives a single int index.
 */
package app.ui.keys2;

public interface IndexListener {
    void onIndex(int index);
}
