// For TextFieldValue: b is its selection, c its composition.
package j3

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

val TextFieldValue.b: TextRange
    get() = selection

val TextFieldValue.c: TextRange?
    get() = composition
