/*
 * Sealed parent of actions; each subclass must return two strings.
 */
package app.navigation.action

sealed class CatfishAction {
    abstract fun q(): String

    abstract fun r(): String
}
