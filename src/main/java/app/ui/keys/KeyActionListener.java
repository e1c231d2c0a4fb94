/*
 * Handles directional-pad keys on a view: it looks up an action for the key code and runs it on
 * key down.
 */
package app.ui.keys;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import app.peltavio.ContentGroupsCallback;

import java.util.Map;

import kotlin.Pair;

public final class KeyActionListener implements View.OnKeyListener {
    public final Object actions;

    public KeyActionListener(Function0 action, ContentGroupsCallback contentGroupsCallback, Function0 action2, ContentGroupsCallback contentGroupsCallback2, int i) {
        // Bit 4 of i drops the third argument and bit 16 drops the fourth, leaving null for those
        // keys.
        ContentGroupsCallback contentGroupsCallback3 = (i & 4) != 0 ? null : contentGroupsCallback;
        ContentGroupsCallback contentGroupsCallback4 = (i & 16) != 0 ? null : contentGroupsCallback2;
        // Key codes 21, 22, 20 and 19 are Android's DPAD left, right, down and up, so pressing
        // left runs action.
        this.actions = kotlin.collections.MapsKt.mapOf(new Pair(21, action), new Pair(22, contentGroupsCallback3), new Pair(20, action2), new Pair(19, contentGroupsCallback4));
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The looked-up value is cast to Function0; a stored value that is not one throws
        // ClassCastException.
        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) ((Map) this.actions).get(Integer.valueOf(i));
        // Only ACTION_DOWN (0) runs the action; key-up events and keys that are unmapped or mapped
        // to null return false, so the view handles them as usual.
        if (keyEvent == null || keyEvent.getAction() != 0 || action == null) {
            return false;
        }
        action.invoke();
        return true;
    }
}
