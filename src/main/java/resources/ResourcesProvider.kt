package resources

/** The string-resource accessor under the name the application component and some view models use. */
typealias ResourcesProvider = ResourceProvider
