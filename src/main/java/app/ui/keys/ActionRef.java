/*
 * Mutable holder for one Kotlin function, which callers can assign or replace at any time.
 */
package app.ui.keys;

import kotlin.jvm.functions.Function1;

public final class ActionRef {
    public Function1 action;
}
