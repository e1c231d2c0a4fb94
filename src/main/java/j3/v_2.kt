// Stands in for TextFieldValue under its minified name; b is its selection, c its composition.
package j3

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias v_2 = TextFieldValue

val TextFieldValue.b: TextRange
    get() = selection

val TextFieldValue.c: TextRange?
    get() = composition
