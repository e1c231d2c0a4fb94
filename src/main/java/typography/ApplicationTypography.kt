package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.Fonts

/**
 * The named text styles of the Compose screens: headings from medium down to extra small, and the
 * regular paragraph. They carry no colour; callers copy a style with theirs.
 */
object ApplicationTypography {
    val HeadingMedium: TextStyle = TextStyle(fontFamily = Fonts.primary, fontSize = 28.sp, lineHeight = 36.sp, fontWeight = FontWeight.Bold)

    val HeadingS: TextStyle = TextStyle(fontFamily = Fonts.primary, fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold)

    val HeadingXS: TextStyle = TextStyle(fontFamily = Fonts.primary, fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)

    val ParagraphRegular: TextStyle = TextStyle(fontFamily = Fonts.primary, fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)
}
