package app.image.fetch

/**
 * What a fetch gives back: the source with its key ([ImageFetchKey]) or a ready drawable ([DrawableResult]).
 */
sealed class ImageFetchKeyBase
