/*
 * Shows the given text as a centred note across the full width, in the shared description style.
 */
package footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.TextColors

/** The agreement note under the payment screens' content. */
@Composable
fun AgreementText(text: String) {
    // Padding is applied after fillMaxWidth, so the text sits 32 dp inside each side edge.
    Text(
        text = text,
        style = TextColors.descriptionStyle(),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 24.dp),
    )
}
