package domain.state

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import tv.oneplusone.core.common.resources.PopcornText

/** A package's status label: its text, the text colour and the background painted behind it. */
abstract class PackageStatus(
    val text: PopcornText,
    val textColor: Color,
    val background: Brush
)
