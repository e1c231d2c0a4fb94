/*
 * Builds a fetcher from raw data and the request's options.
 */
package app.image.fetch;

import app.image.request.ImageRequest;

public interface ImageFetcherFactory {

    ImageFetcher create(Object data, ImageRequest options);
}
