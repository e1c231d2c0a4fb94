/*
 * Wraps one value of any type so that equality, hashing and copying come from it.
 */
package app.navigation3

data class NavigationData(
    val data: Any
)
