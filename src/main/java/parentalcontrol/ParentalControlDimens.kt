package parentalcontrol

import androidx.compose.ui.unit.Dp
import theme.Dimens

/** The sizes of the parental control screen, taken from the app's common dimensions. */
object ParentalControlDimens {
    val backButtonTopPadding: Dp = Dimens.topPadding
    val textWidth: Dp = Dimens.textWidth
    val formWidth: Dp = Dimens.inputWidth
    val buttonHeight: Dp = Dimens.buttonHeight
}
