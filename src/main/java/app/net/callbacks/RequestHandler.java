package app.net.callbacks;

import kotlin.coroutines.Continuation;

/** One stored value of type Request: read with handle or getCurrentValue, written with handleWith. */
public interface RequestHandler<Request> {

    /** Implementations override one of handle and getCurrentValue; each answers for the other. */
    default Object handle(Continuation<? super Request> continuation) {
        return getCurrentValue(continuation);
    }

    default Object getCurrentValue(Continuation<? super Request> continuation) {
        return handle(continuation);
    }

    /**
     * Same as handle, but also receives the request being processed.
     */
    Object handleWith(Request request, Continuation continuation);
}
