/*
 * Wraps one alignment line; toString prints it under the label Value.
 */
package compose.layout

internal data class AlignmentLineValue(
    val alignmentLine: androidx.compose.ui.layout.AlignmentLine
) {
    override fun toString(): String = "Value(alignmentLine=$alignmentLine)"
}
