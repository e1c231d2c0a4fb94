package app.tv.base

/**
 * State of the product list screen; Success holds the loaded sections.
 */
abstract class PackageState
