package app.update

/**
 * How an available update is delivered; the update check reports DEFAULT.
 */
enum class UpdateType {
    DEFAULT
}
