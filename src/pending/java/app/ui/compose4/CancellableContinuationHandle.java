/*
 * Completion handler that resumes its held continuation with a failure wrapping the given
 * throwable. clear() drops both references, so a later invoke does nothing.
 */
package app.ui.compose4;

import app.compose.CompletionHandlerBase;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;

public final class CancellableContinuationHandle extends CompletionHandlerBase {
    public CancellableContinuation continuation;
    public Function1 onCancellation;

    @Override // app.compose.CompletionHandlerBase
    public final void clear() {
        this.onCancellation = null;
        this.continuation = null;
    }

    @Override // app.compose.CompletionHandlerBase
    public final void invoke(Throwable th) {
        CancellableContinuation cancellableContinuation = this.continuation;
        // After clear() the continuation is null, and the throwable is then ignored.
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(kotlin.ResultKt.createFailure(th));
        }
    }
}
