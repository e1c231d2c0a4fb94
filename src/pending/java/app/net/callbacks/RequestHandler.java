package app.net.callbacks;

import kotlin.coroutines.Continuation;

import requests.Request;

public interface RequestHandler {

    Object handle(Continuation continuation);

    /**
     * Same as handle, but also receives the request being processed.
     */
    Object handleWith(Request request, Continuation continuation);
}
