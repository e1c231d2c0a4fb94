package di

/**
 * The factory a view model's creation callback receives; [resource] holds the app component the
 * view model's dependencies are read from.
 */
class ContentGroupsViewModelFactory(val resource: ComponentResource)
