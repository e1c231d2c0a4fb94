// Stands in for Compose's AlignmentLineKt under a minified name (a FirstBaseline).
package androidx.compose.ui.layout

object a_2 {
    @JvmField
    val a: HorizontalAlignmentLine = FirstBaseline
}
