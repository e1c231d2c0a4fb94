/*
 * Coroutine context element that runs an operation taking a function as a suspending call, which
 * completes through the supplied Continuation.
 */
package app.ui.compose4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

public interface SuspendingContextElement extends CoroutineContext.Element {
    Object runSuspending(Function1 function1, Continuation continuation);
}
