/*
 * Loading state that holds a title and a score flag, which it also passes on to FlaggedValue.
 */
package state

data class LoadingState2(
    val title: String,
    val showScore: Boolean
) : FlaggedValue(title, showScore) {
    override fun toString(): String = "Loading(title=$title, showScore=$showScore)"
}
