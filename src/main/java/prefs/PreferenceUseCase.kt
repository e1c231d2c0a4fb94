/*
 * Holds an untyped nullable value and an integer kind, with no behaviour of its own.
 */
package prefs

class PreferenceUseCase(
    val part1: Any?,
    val kind: Int
)
