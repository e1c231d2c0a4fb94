/*
 * Holds the regex rule and reverse flag that AdCallback reads from the VAST config and passes to
 * AdSegmentFinder.
 */
package app.tv.holder

internal class FinderConfig(
    val rule: Regex,
    val reverse: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinderConfig) return false

        if (rule != other.rule) return false
        if (reverse != other.reverse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rule.hashCode()
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        result = 31 * result + if (reverse) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "FinderConfig(rule=$rule, reverse=$reverse)"
    }
}
