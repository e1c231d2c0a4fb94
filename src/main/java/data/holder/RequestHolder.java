/*
 * Mutable holder for one media3 Cache reference, kept in its request field.
 */
package data.holder;

import androidx.media3.datasource.cache.Cache;

public final class RequestHolder {
    public Cache request;
}
