/*
 * Holds stateless helpers for views and Compose. They pack a float's bits into a Long, fill a
 * TextView from a text-or-number value, run precondition checks that throw, rethrow fatal errors,
 * hit-test a packed position against a drag-and-drop node and find the nearest screen host for a
 * fragment. It also builds a full-screen connection error view: a header, a retry button, an
 * optional settings button and a support line. Two remembered focus requesters link those buttons.
 */
package drm.error

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.ActionButton
import com.google.common.base.Strings as StringFormat
import com.kyivstar.tv.nonmarket.R
import app.tv.ui.AnalyticsScreen as ScreenHost
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import modifiers.headerStyle
import app.dragdrop.DragAndDropNode as TargetNode
import theme.Dimens
import theme.Fonts
import theme.TextSizes
import tv.oneplusone.core.common.resources.PopcornText
import typography.TextColors.subtitleStyle
import typography.TextColors.titleStyle

object ListLinker {

    // Keeps the raw float bits in the low 32 bits and ors in the given high bits
    @JvmStatic
    fun packFloatBits(
        value: Float,
        unitType: Long,
    ): Long {
        // toLong sign-extends, so a negative float gets its high bits set until the mask removes
        // them. For -1.0f the bits 0xBF800000 become 0xFFFFFFFFBF800000 and are masked back to
        // 0xBF800000.
        var valueBits = value.toRawBits().toLong()
        valueBits = valueBits and 0xFFFFFFFFL
        // unitType is neither shifted nor masked, so any low bits it has set merge into the float
        // bits. With 1L shl 32 and 1.0f the result is 0x1_3F800000.
        return unitType or valueBits
    }


    fun setPopcornText(
        textView: TextView,
        popcornText: PopcornText,
    ) {
        // A non-null number wins: its toInt value goes to setText(Int), which takes a string
        // resource id, and popcornText.text is ignored.
        val number = popcornText.number
        if (number != null) {
            textView.setText(number.toInt())
        } else {
            textView.text = popcornText.text
        }
    }


    @Suppress("DEPRECATION")
    @JvmStatic
    fun rethrowFatal(error: Throwable) {
        // Only these three error kinds propagate. Any other throwable, including ordinary
        // exceptions, makes the call return without effect.
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }


    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            // The exception carries no message.
            throw IllegalStateException()
        }
    }


    fun checkStateObject(
        errorMessageArg: Any?,
        errorMessageTemplate: String?,
        expression: Boolean,
    ) {
        if (!expression) {
            // lenientFormat puts errorMessageArg in place of the first %s. A null template becomes
            // "null", and an argument left without a placeholder is appended in square brackets.
            throw IllegalStateException(StringFormat.lenientFormat(errorMessageTemplate, errorMessageArg))
        }
    }

    @JvmStatic
    fun checkNotNullMessage(
        reference: Any?,
        errorMessage: String?,
    ) {
        if (reference == null) {
            // A null errorMessage becomes the text "null".
            throw NullPointerException(errorMessage.toString())
        }
    }


    fun isPointInsideNode(targetNode: TargetNode, position: Long): Boolean {
        // Attachment is checked before requireLayoutCoordinates, which needs an attached node.
        if (targetNode.node.isAttached) {
            val coordinator =
                targetNode.requireLayoutCoordinates()
            if (coordinator.isAttached) {
                // positionInRoot packs x as float bits in the high 32 bits and y in the low 32
                // bits, the same layout the position argument uses.
                val origin = coordinator.positionInRoot().packedValue
                val left = Float.fromBits((origin shr 32).toInt())
                val top = Float.fromBits((origin and 0xFFFFFFFFL).toInt())
                // size holds width in the high 32 bits and height in the low 32 bits as plain
                // ints, not float bits. For origin (10, 20) and size 100x50, x must lie in 10..110
                // and y in 20..70, edges included.
                val size = targetNode.size
                val bottom = (size and 0xFFFFFFFFL).toInt() + top
                val x = Float.fromBits((position shr 32).toInt())
                if (left <= x && x <= (size shr 32).toInt() + left) {
                    // y is unpacked only after x is inside the horizontal range.
                    val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        // A detached node or detached coordinates count as outside.
        return false
    }


    @JvmStatic
    fun findHost(fragment: androidx.fragment.app.Fragment): ScreenHost? {
        // The walk starts with the fragment itself, so the nearest ScreenHost up the parent chain
        // wins.
        var current: androidx.fragment.app.Fragment? = fragment
        while (current != null) {
            if (current is ScreenHost) return current
            current = current.parentFragment
        }
        // The activity is tried only after no fragment matched. A detached fragment has no
        // activity, which gives null.
        val activity = fragment.activity
        if (activity is ScreenHost) return activity
        return null
    }


    @Composable
    fun ConnectionErrorView(
        onRetryClick: () -> Unit,
        onSettingsClick: (() -> Unit)?,
        errorType: Byte,
        title: String,
        subtitle: String,
        retryButtonText: String,
        requestFocus: Boolean,
    ) {
        // remember keeps the same requesters across recompositions, so the focusProperties links
        // stay valid.
        val retryFocusRequester = remember { FocusRequester() }
        val settingsFocusRequester = remember { FocusRequester() }
        // SideEffect runs after every successful composition, so while requestFocus is true, focus
        // moves back to retry on each recomposition.
        SideEffect {
            if (requestFocus) {
                retryFocusRequester.requestFocus()
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.black_500)),
        ) {
            ErrorHeader(
                title = title,
                subtitle = subtitle,
                modifier = Modifier
                    .padding(top = Dimens.headerTopPadding)
                    .padding(horizontal = Dimens.horizontalPadding)
                    .headerStyle(),
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(bottom = Dimens.buttonsBottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ActionButton(
                    modifier = Modifier
                        .focusRequester(retryFocusRequester)
                        .focusProperties {
                            // Up points to retry itself, so focus stays put. Down goes to settings
                            // only when that button is composed, because otherwise
                            // settingsFocusRequester is attached to nothing.
                            up = retryFocusRequester
                            down = if (errorType == 1.toByte()) settingsFocusRequester else retryFocusRequester
                        },
                    text = retryButtonText,
                    onClick = onRetryClick,
                )
                // The settings button is offered only for error type 1
                if (errorType == 1.toByte()) {
                    ActionButton(
                        modifier = Modifier
                            .padding(top = Dimens.settingsTopPadding)
                            .focusRequester(settingsFocusRequester)
                            .focusProperties {
                                // From settings, up returns to retry and down keeps focus on
                                // settings.
                                up = retryFocusRequester
                                down = settingsFocusRequester
                            },
                        text = stringResource(R.string.settings),
                        textStyle = LocalTextStyle.current
                            .copy(
                                fontSize = TextSizes.medium,
                                fontWeight = FontWeight.Medium,
                                fontFamily = Fonts.primary,
                                lineHeight = TextSizes.large,
                            )
                            .copy(letterSpacing = 0.sp),
                        onClick = onSettingsClick,
                    )
                }
                // The support label and number are joined with a single space.
                Text(
                    text = stringResource(R.string.info_dialog_failure_support_tv) + " " +
                        stringResource(R.string.info_dialog_failure_support_tv_number),
                    modifier = Modifier.padding(top = Dimens.supportTopPadding),
                    color = colorResource(R.color.gray_400),
                    style = LocalTextStyle.current.copy(
                        fontSize = TextSizes.small,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.primary,
                        lineHeight = TextSizes.medium,
                    ),
                )
            }
        }
    }

    /**
     * Both texts fill the width and align to the start, so the column's CenterHorizontally has no
     * visible effect on them.
     */
    @Composable
    private fun ErrorHeader(
        title: String,
        subtitle: String,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.white200),
                textAlign = TextAlign.Start,
                style = titleStyle(),
            )
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.subtitleTopPadding),
                color = colorResource(R.color.gray_100),
                textAlign = TextAlign.Start,
                style = subtitleStyle(),
            )
        }
    }
}
