/*
 * Callback handler that holds an optional callback, drops it on clear, and rethrows any error it
 * is given unchanged.
 */
package app.ui.compose4;

import app.compose.CallbackHandler;
import kotlin.jvm.functions.Function0;

public final class ThrowingHolder extends CallbackHandler {
    public Function0 callback;

    @Override
    public final void clear() {
        this.callback = null;
    }

    @Override
    public final void onError(Throwable t) {
        // The generic cast lets checked exceptions escape without a throws clause; sneakyThrow
        // never returns, so the throw here only marks the method as never completing normally.
        throw sneakyThrow(t);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
