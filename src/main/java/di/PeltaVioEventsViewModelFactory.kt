package di

/**
 * The factory the events view model's creation callback receives; [resource] holds the app
 * component the view model's dependencies are read from.
 */
class PeltaVioEventsViewModelFactory(val resource: ComponentResource)
