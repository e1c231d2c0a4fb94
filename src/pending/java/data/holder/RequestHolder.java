package data.holder;

import request.Request;

/**
 * Mutable container for a single Request; the field may be null.
 */
public final class RequestHolder {
    public Request request;
}
