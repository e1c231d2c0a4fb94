/*
 * Immutable pair tying a Request to the RequestCallback given with it; both references are stored
 * exactly as passed, including null.
 */
package app.annotation;

import app.handler.RequestCallback;
import app.request.Request;

public final class RequestBundle {
    public final RequestCallback callback;
    public final Request request;

    public RequestBundle(Request request, RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }
}
