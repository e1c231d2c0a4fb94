/*
 * A Compose wrapper over Material's Button that shows one line of styled text. It passes the
 * click, modifier, shape, colours and padding straight through.
 */
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A text button in the given colours and shape; bordered draws a white border of borderWidth. */
@Composable
fun AppButton(
    modifier: Modifier,
    bordered: Boolean,
    borderWidth: Dp,
    text: String,
    contentPadding: PaddingValues,
    colors: ButtonColors,
    shape: Shape,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    // When bordered is false the border is null and borderWidth has no effect. The border colour
    // is always white, whatever colours are passed.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = if (bordered) BorderStroke(borderWidth, Color.White) else null,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // Where textStyle sets no colour, the text takes the button's content colour from colors.
        Text(text = text, style = textStyle)
    }
}
