/*
 * Suspending fetch that hands its result back through a continuation.
 */
package app.image.fetch;

import kotlin.coroutines.Continuation;

public interface ImageFetcher {

    Object fetch(Continuation continuation);
}
