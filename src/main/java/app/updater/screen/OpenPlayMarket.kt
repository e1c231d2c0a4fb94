/*
 * Updater action to open the store page at the given url.
 */
package app.updater.screen

data class OpenPlayMarket(val url: String) : UpdaterAction
