/*
 * Holds Compose alignment constants as JVM fields; the three names Start, start and columnStart
 * all refer to Alignment.Start.
 */
package ui

import androidx.compose.ui.Alignment

/** The alignments of Compose UI that layouts are measured with. */
object Alignments {

    @JvmField
    val Center: Alignment = Alignment.Center

    @JvmField
    val topStart: Alignment = Alignment.TopStart

    @JvmField
    val Start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val columnStart: Alignment.Horizontal = Alignment.Start

    @JvmField
    val rowTop: Alignment.Vertical = Alignment.Top

    @JvmField
    val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
}
