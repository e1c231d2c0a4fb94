package formatting

/**
 * The content formatter the play button's mappers hand on to each other (`PlayButtonStateMapper`,
 * `ContentDependencies`, `BitmapLoader`); no file calls a member of it.
 */
class ContentFormatter
