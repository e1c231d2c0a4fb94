/*
 * A callback that receives an Android KeyEvent.
 */
package app.ui.keys2;

import android.view.KeyEvent;

public interface KeyEventListener {
    void onKeyEvent(KeyEvent event);
}
