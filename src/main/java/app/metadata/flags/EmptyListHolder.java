/*
 * Holds one shared instance, created after reading Kotlin's EmptyList singleton.
 */
package app.metadata.flags;

import kotlin.collections.EmptyList;

public final class EmptyListHolder {

    public static final EmptyListHolder INSTANCE;

    static {
        EmptyList list = EmptyList.INSTANCE;
        INSTANCE = new EmptyListHolder();
    }
}
