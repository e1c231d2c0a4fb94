package compose.layout

internal data class AlignmentLineValue(
    val alignmentLine: t2.a_2
) {
    /**
     * Prints as Value(...) instead of the class name.
     */
    override fun toString(): String = "Value(alignmentLine=$alignmentLine)"
}
