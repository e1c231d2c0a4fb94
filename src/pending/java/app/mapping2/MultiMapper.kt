package app.mapping2

// Piece: Imports of the unconstructed callbacks (kinds 0-23, 25-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.lazy.LazyListState
 import androidx.compose.foundation.lazy.grid.LazyGridState
 import androidx.compose.runtime.Composer
 import androidx.compose.runtime.saveable.SaverScope
 import androidx.compose.runtime.updateChangedFlags
 import androidx.compose.ui.text.EmojiSupportMatch
 import androidx.compose.ui.text.ParagraphStyle
 import androidx.compose.ui.text.PlatformParagraphStyle
 import androidx.compose.ui.text.SpanStyle
 import androidx.compose.ui.text.StringAnnotation
 import androidx.compose.ui.text.TextLinkStyles
 import androidx.compose.ui.unit.LayoutDirection
 import app.compose.ImageLoader
 import app.payment.PaymentResult
 import app.payment.PaymentSuccess
*/
// Piece: Imports of the unconstructed callbacks (kinds 0-23, 25-28 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListLoading
 import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListSpacer
 import androidx.compose.foundation.lazy.grid.GridItemSpan as ItemSpan
 import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as ItemSpanScope
 import settings.SettingsInput
 import androidx.compose.ui.text.intl.Locale as TextLocale
 import androidx.compose.ui.text.style.LineBreak
 import androidx.compose.ui.text.style.LineHeightStyle.Alignment as LineHeightAlignment
 import androidx.compose.ui.text.style.LineHeightStyle.Mode as LineHeightMode
 import androidx.compose.ui.text.style.LineHeightStyle
 import androidx.compose.ui.text.style.LineHeightStyle.Trim as LineHeightTrim
 import androidx.compose.ui.text.style.TextMotion
 import androidx.compose.ui.text.style.TextMotion.Linearity as TextMotionLinearity
 import kotlin.coroutines.CoroutineContext
*/
// Piece: Callbacks (kinds 0-23), constructed by no line of the tree; waits in src/pending/java.
/*
        0 -> {
            p1 as SaverScope
            (p2 as TextLocale).platformLocale.toLanguageTag()
        }
        1 -> {
            val scope = p1 as SaverScope
            val lineHeightStyle = p2 as LineHeightStyle
            // Order is alignment, trim, mode; a matching restore must read entries in this order.
            arrayListOf(
                Savers.save(lineHeightStyle.alignment, Savers.lineHeightAlignmentSaver, scope),
                Savers.save(lineHeightStyle.trim, Savers.lineHeightTrimSaver, scope),
                Savers.save(lineHeightStyle.mode, Savers.lineHeightModeSaver, scope)
            )
        }
        2 -> {
            p1 as SaverScope
            (p2 as LineHeightAlignment).topRatio
        }
        3 -> {
            p1 as SaverScope
            (p2 as LineHeightTrim).value
        }
        4 -> {
            p1 as SaverScope
            (p2 as LineHeightMode).value
        }
        5 -> {
            p1 as SaverScope
            (p2 as EmojiSupportMatch).value
        }
        6 -> {
            val scope = p1 as SaverScope
            val paragraphStyle = p2 as ParagraphStyle
            // Nine entries in fixed order; reordering breaks restoring previously saved state.
            arrayListOf(
                Savers.save(paragraphStyle.textAlign, Savers.textAlignSaver, scope),
                Savers.save(paragraphStyle.textDirection, Savers.textDirectionSaver, scope),
                Savers.save(paragraphStyle.lineHeight, Savers.textUnitSaver, scope),
                Savers.save(paragraphStyle.textIndent, Savers.textIndentSaver, scope),
                Savers.save(paragraphStyle.platformStyle, ExtraSavers.platformParagraphStyleSaver, scope),
                Savers.save(paragraphStyle.lineHeightStyle, Savers.lineHeightStyleSaver, scope),
                Savers.save(paragraphStyle.lineBreak, ExtraSavers.lineBreakSaver, scope),
                Savers.save(paragraphStyle.hyphens, Savers.hyphensSaver, scope),
                Savers.save(paragraphStyle.textMotion, ExtraSavers.textMotionSaver, scope)
            )
        }
        7 -> {
            p1 as SaverScope
            (p2 as StringAnnotation).value
        }
        8 -> {
            val scope = p1 as SaverScope
            val spanStyle = p2 as SpanStyle
            // Entries are positional; the fixed -1 and the raw fontFeatureSettings hold their
            // slots, so restoring must read the same order.
            arrayListOf(
                Savers.save(spanStyle.color, Savers.colorSaver, scope),
                Savers.save(spanStyle.fontSize, Savers.textUnitSaver, scope),
                Savers.save(spanStyle.fontWeight, Savers.fontWeightSaver, scope),
                Savers.save(spanStyle.fontStyle, Savers.fontStyleSaver, scope),
                Savers.save(spanStyle.fontSynthesis, Savers.fontSynthesisSaver, scope),
                -1,
                spanStyle.fontFeatureSettings,
                Savers.save(spanStyle.letterSpacing, Savers.textUnitSaver, scope),
                Savers.save(spanStyle.baselineShift, Savers.baselineShiftSaver, scope),
                Savers.save(spanStyle.textGeometricTransform, Savers.textGeometricTransformSaver, scope),
                Savers.save(spanStyle.localeList, Savers.localeListSaver, scope),
                Savers.save(spanStyle.background, Savers.colorSaver, scope),
                Savers.save(spanStyle.textDecoration, Savers.textDecorationSaver, scope),
                Savers.save(spanStyle.shadow, Savers.shadowSaver, scope)
            )
        }
        9 -> {
            val scope = p1 as SaverScope
            val linkStyles = p2 as TextLinkStyles
            val spanStyleSaver = Savers.spanStyleSaver
            // Entry order is style, focused, hovered, pressed, all saved with the same span style
            // saver.
            arrayListOf(
                Savers.save(linkStyles.style, spanStyleSaver, scope),
                Savers.save(linkStyles.focusedStyle, spanStyleSaver, scope),
                Savers.save(linkStyles.hoveredStyle, spanStyleSaver, scope),
                Savers.save(linkStyles.pressedStyle, spanStyleSaver, scope)
            )
        }
        10 -> {
            val scope = p1 as SaverScope
            val platformStyle = p2 as PlatformParagraphStyle
            arrayListOf(
                platformStyle.includeFontPadding,
                Savers.save(platformStyle.emojiSupportMatch, ExtraSavers.emojiSupportMatchSaver, scope)
            )
        }
        11 -> {
            p1 as SaverScope
            (p2 as EmojiSupportMatch).value
        }
        12 -> {
            p1 as SaverScope
            (p2 as LineBreak).mask
        }
        13 -> {
            val scope = p1 as SaverScope
            val textMotion = p2 as TextMotion
            arrayListOf(
                Savers.save(textMotion.linearity, ExtraSavers.textMotionLinearitySaver, scope),
                textMotion.subpixelTextPositioning
            )
        }
        14 -> {
            p1 as SaverScope
            (p2 as TextMotionLinearity).value
        }
        15 -> {
            // True unless the second input has more entries in either list than the first.
            val first = p1 as SettingsInput?
            val second = p2 as SettingsInput?
            val firstContent = first?.content
            val secondContent = second?.content
            // A null input or null list counts as size 0, so two null inputs compare as equal and
            // yield true.
            val firstPrimarySize = firstContent?.primaryList?.size ?: 0
            val secondPrimarySize = secondContent?.primaryList?.size ?: 0
            var secondHasMore = false
            // The secondary lists are compared only when the first has at least as many primary
            // entries.
            if (firstPrimarySize >= secondPrimarySize) {
                val firstSecondarySize = firstContent?.secondaryList?.size ?: 0
                val secondSecondarySize = secondContent?.secondaryList?.size ?: 0
                if (firstSecondarySize < secondSecondarySize) {
                    secondHasMore = true
                }
            } else {
                secondHasMore = true
            }
            !secondHasMore
        }
        16 -> {
            // Offset towards the end edge, mirrored for right-to-left layouts.
            val space = p1 as Int
            // The factor is 2 for left-to-right and 0 otherwise, so with space 10 the offset is 10
            // in LTR and 0 in RTL.
            Math.round(
                (1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) 1.0f * -1 else 1.0f)) *
                    ((space - 0) / 2.0f)
            )
        }
        17 -> {
            // Offset towards the start edge, mirrored for right-to-left layouts.
            val space = p1 as Int
            // The factor is 0 for left-to-right and 2 otherwise, so with space 10 the offset is 0
            // in LTR and 10 in RTL.
            Math.round(
                (1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                    (space / 2.0f)
            )
        }
        18 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming changed flags are ignored; the call always receives
            // updateChangedFlags(1).
            ImageLoader(updateChangedFlags(1), composer)
            Unit
        }
        19 -> {
            val allChannels = p1 as List<Any?>
            val adultChannels = p2 as List<Any?>
            // Copies the first list so neither input list is modified; adult channels are appended
            // after all others.
            val channels = allChannels.toMutableList()
            channels.addAll(adultChannels)
            channels
        }
        20 -> {
            var one = p1 as PaymentResult
            val two = p2 as PaymentResult
            // Data is concatenated only when both results succeed; otherwise the first result is
            // returned unchanged, even if it is a failure.
            if (one is PaymentSuccess && two is PaymentSuccess) {
                val list = one.data as List<Any?>
                one = PaymentSuccess(list + (two.data as List<Any?>))
            }
            one
        }
        21 -> {
            val result = p1 as Boolean
            // The element is cast but ignored; the accumulated flag passes through unchanged.
            p2 as CoroutineContext.Element
            result
        }
        // Cases 22 and 23 behave identically.
        22 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        23 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
*/
// Piece: Callbacks (kinds 25-28 and the else branch), constructed by no line of the tree; waits in src/pending/java.
/*
        25 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming changed flags are ignored; updateChangedFlags(1) is always passed.
            ProductListLoading(updateChangedFlags(1), composer)
            Unit
        }
        26 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming changed flags are ignored; updateChangedFlags(1) is always passed.
            ProductListSpacer(updateChangedFlags(1), composer)
            Unit
        }
        27 -> {
            p1 as SaverScope
            val state = p2 as LazyListState
            // Saved as index then offset; the restore side must read them in that order.
            listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        }
        28 -> {
            p1 as ItemSpanScope
            p2 as Int
            // Every item spans a single cell regardless of its index.
            ItemSpan(1)
        }
        else -> {
            p1 as SaverScope
            val state = p2 as LazyGridState
            // Any caseIndex not matched above lands here, treating the pair as a grid state.
            listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        }
*/
