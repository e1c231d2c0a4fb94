package na0

/** The build's configuration as the application component provides it to the TV platform checks. */
class BuildConfigProvider
