/*
 * Immutable holder that keeps one Android Context reference in a public final field.
 */
package ads;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
