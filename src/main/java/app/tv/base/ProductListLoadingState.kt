package app.tv.base

/**
 * The product list is being loaded; the screen's state until the products arrive.
 */
data object ProductListLoadingState : PackageState()
