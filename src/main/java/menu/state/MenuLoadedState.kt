package menu.state

/**
 * The menu state once the menu list has been loaded; MenuMappingCollector moves the holder to it.
 */
object MenuLoadedState
