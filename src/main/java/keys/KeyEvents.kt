package keys

import android.view.KeyEvent

/**
 * True while the key is pressed (ACTION_DOWN); key-up and multiple-key events give false.
 */
fun KeyEvent.isKeyDown(): Boolean = action == KeyEvent.ACTION_DOWN
