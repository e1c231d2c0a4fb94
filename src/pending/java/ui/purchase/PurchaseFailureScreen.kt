/*
 * Composable purchase-failure dialog. It fills InfoWithButtonScreen with a title and description
 * from string resources, a sad info icon and a small Back button. It also passes the shared close,
 * dismiss and support settings. The dialog reports back to the caller only through onBackClick.
 */
package ui.purchase

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.Icon
import app.ui.InfoWithButtonScreenConfig
import app.ui.PrimaryButtonConfig
import app.ui.SupportConfig
import app.ui.TitleDescriptionConfig
import com.kyivstar.tv.nonmarket.R
import common.InfoWithButtonScreen
import common.getColorValue
import theme.TextColors

@Composable
fun PurchaseFailureScreen(
    onBackClick: () -> Unit,
) {
    // RoundedCornerShape(32) takes an Int percent, so each corner radius is 32% of the shorter
    // side. The onAction handler calls onBackClick without looking at what triggered it.
    InfoWithButtonScreen(
        modifier = Modifier.clip(RoundedCornerShape(32)),
        configuration = InfoWithButtonScreenConfig(
            titleDescription = TitleDescriptionConfig(
                title = stringResource(id = R.string.fttb_purchase_failure_empty_related_title),
                description = stringResource(id = R.string.fttb_purchase_failure_empty_related_description),
                titleTextStyle = TextColors.neutralGray1100,
                descriptionTextStyle = TextColors.neutralGray800,
                descriptionColor = getColorValue(id = R.color.gray400)
            ),
            primaryButton = PrimaryButtonConfig(text = stringResource(id = R.string.back)),
            isSmallButton = true,
            iconStart = Icon(id = R.drawable.ic_info_sad),
            closeAction = DialogCloseAction,
            dismissAction = DialogDismissAction,
            supportConfig = SupportConfig
        ),
        onAction = { onBackClick() }
    )
}
