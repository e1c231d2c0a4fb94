// The header of the payment flow's compose screens, written from TariffScreenKt.
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.SpacingToken
import com.kyivstar.tv.nonmarket.R
import typography.TextColors

/** The screen's title after a back arrow; clicking the arrow runs onBack. */
@Composable
fun ScreenHeader(title: String, onBack: () -> Unit) {
    // No bottom padding is set, so the space under the header belongs to the screen below;
    // children are centred vertically so the arrow and the title line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpacingToken.screenHorizontalPadding,
                top = SpacingToken.headerTop,
                end = SpacingToken.screenHorizontalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services read no label for the arrow; only
        // the arrow image is clickable, not the title.
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onBack),
        )
        // A fixed gap from the spacing tokens between the arrow and the title.
        Spacer(Modifier.width(SpacingToken.headerSpacing))
        // No maxLines is given, so a long title wraps onto further lines.
        Text(text = title, style = TextColors.headerStyle())
    }
}
