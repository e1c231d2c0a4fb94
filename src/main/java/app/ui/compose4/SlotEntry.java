/*
 * Record that ties a RecomposeScope to mutable integer flags and a mutable value. Only the scope
 * is fixed after construction.
 */
package app.ui.compose4;

import androidx.compose.runtime.RecomposeScope;

public final class SlotEntry {
    public final RecomposeScope scope;
    public int flags;
    public Object value;

    public SlotEntry(RecomposeScope scope, int flags, Object value) {
        this.scope = scope;
        this.flags = flags;
        this.value = value;
    }
}
