/*
 * Compose helpers for the support line of the failure screens. FailureSupportText draws the line
 * as one Text, while failureSupportContact returns the same styled string for a caller to place.
 * Both read the text size and two colours from resources on each composition and build a two-span
 * AnnotatedString; hasAnnotation checks an annotation lookup.
 */
package app.util

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.annotations.Annotations
import com.kyivstar.tv.nonmarket.R
import kotlin.reflect.jvm.internal.impl.name.FqName
import resources.textSizeResource

object SharedHelpers {
    /** The support line of the failure screens: the support label in grey, then the number. */
    @Composable
    @JvmStatic
    fun FailureSupportText(
        modifier: Modifier = Modifier,
        text: String = stringResource(R.string.info_dialog_failure_support_tv_number),
    ) {
        // One size for both spans, so the label and the number differ only in colour.
        val fontSize = textSizeResource(R.dimen.text_size_small)
        val labelColor = colorResource(R.color.gray400)
        val numberColor = colorResource(R.color.white200)
        val label = stringResource(R.string.info_dialog_failure_support_tv)
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = labelColor, fontSize = fontSize)) {
                    append(label)
                    // The space is appended inside the label's span, so it takes the label's
                    // style; label "A" and number "B" give "A B".
                    append(" ")
                }
                withStyle(SpanStyle(color = numberColor, fontSize = fontSize)) {
                    append(text)
                }
            },
            modifier = modifier,
        )
    }

    /** The support line's text as the failure screens style it: [label] in grey, then [number]. */
    @Composable
    @JvmStatic
    fun failureSupportContact(label: String, number: String): AnnotatedString {
        val fontSize = textSizeResource(R.dimen.text_size_small)
        val labelColor = colorResource(R.color.gray400)
        val numberColor = colorResource(R.color.white200)
        // Same spans as FailureSupportText, returned rather than drawn, so the caller chooses the
        // Text and its modifier.
        return buildAnnotatedString {
            withStyle(SpanStyle(color = labelColor, fontSize = fontSize)) {
                append(label)
                append(" ")
            }
            withStyle(SpanStyle(color = numberColor, fontSize = fontSize)) {
                append(number)
            }
        }
    }

    /** An annotation set holds fqName when it can find an annotation of that name. */
    @JvmStatic
    fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean =
        annotations.findAnnotation(fqName) != null
}
