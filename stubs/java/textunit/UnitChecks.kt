// Stands in for Compose's TextUnit arithmetic check that Java callers cannot reach.
package textunit

object UnitChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
