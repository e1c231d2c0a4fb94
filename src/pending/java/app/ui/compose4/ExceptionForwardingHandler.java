/*
 * Coroutine exception handler that first passes each throwable, with a callback built from the
 * reporter and holder, to CategoryBinder.attachComposeDiagnostics. It then forwards the throwable
 * to the handler found in the holder's B context, else to the one in its A context, else rethrows
 * it.
 */
package app.ui.compose4;

import androidx.compose.runtime.l_2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import async.ExceptionHandlerKey;

import coroutine.AbstractCoroutineElement;
import kotlin.coroutines.CoroutineContext;

import diagnostics.ErrorReporter;

import drm.error.CategoryBinder;

import m0.DispatchLambda;

public final class ExceptionForwardingHandler extends AbstractCoroutineElement implements CoroutineExceptionHandler {
    public final ErrorReporter reporter;
    public final l_2 holder;

    public ExceptionForwardingHandler(ErrorReporter errorReporter, l_2 compositionContextHolder) {
        // Registering under ExceptionHandlerKey.KEY is what lets a coroutine context find this
        // element as its exception handler.
        super(ExceptionHandlerKey.KEY);
        this.reporter = errorReporter;
        this.holder = compositionContextHolder;
    }

    @Override // async.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContextBase, Throwable th) throws Throwable {
        l_2 holder = this.holder;
        // This call runs before any forwarding, so it happens even when the throwable is rethrown.
        CategoryBinder.attachComposeDiagnostics(th, new DispatchLambda(18, this.reporter, holder));

        // Prefers the handler of the holder's B context, then falls back to its A context.
        CoroutineExceptionHandler handler = (CoroutineExceptionHandler) holder.B.get(ExceptionHandlerKey.KEY);
        // The first handler found takes the throwable and the method returns, so A is not
        // consulted.
        if (handler != null) {
            handler.handleException(coroutineContextBase, th);
            return;
        }

        CoroutineExceptionHandler forwardHandler = (CoroutineExceptionHandler) holder.A.get(ExceptionHandlerKey.KEY);
        if (forwardHandler == null) {
            // When neither context has a handler, the throwable goes back to the caller.
            throw th;
        } else {
            forwardHandler.handleException(coroutineContextBase, th);
            return;
        }
    }
}
