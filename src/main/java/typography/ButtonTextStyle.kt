package typography

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.Fonts
import theme.TextSizes

/** The label style of the Compose text buttons: small bold primary font. */
@Composable
fun buttonTextStyle(): TextStyle = LocalTextStyle.current.copy(
    fontSize = TextSizes.small,
    fontWeight = FontWeight.Bold,
    fontFamily = Fonts.primary,
    lineHeight = TextSizes.medium,
)
