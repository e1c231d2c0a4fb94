/*
 * Event carrying a message string, modelled as a StateBase value.
 */
package app.state3

data class AddToFavoritesEvent(
    val message: String
): StateBase()
