/*
 * Caches measurement and layout for one piece of styled text, reusing paragraph layouts and
 * results while the inputs that affect them stay the same. setDensity must supply a non-null
 * density before computeHeight, updateLayout or getOrCreateLayout is called, since each reads
 * density with !!. getOrCreateLayout builds the paragraph layout that createParagraphInfo lays out
 * under constraints. computeHeight caches one height per width, and updateLayout caches a full
 * TextLayoutResult. A density change clears all of these, and history logs updates and
 * invalidations for toString.
 */
package app.text.layout

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.MultiParagraphIntrinsics as c0
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.AnnotatedString as SupportContact
import app.mapping2.TextFieldState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.mapping2.resolveTextDirection
import drm.error.CategoryBinder
import intrinsics.MultiParagraphIntrinsicsFactory
import measure.ceilToIntPx
import kotlin.math.min

internal class MultiParagraphLayoutCache(
    var text: SupportContact,
    var style: TextStyle,
    var fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
    var overflow: Int,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
    var placeholders: List<Any>?
) {
    private var density: androidx.compose.ui.unit.Density? = null
    /**
     * Key of the stored density that setDensity compares to detect a change; it holds
     * UNSPECIFIED_DENSITY_KEY while no density is set.
     */
    private var lastDensity: Long = UNSPECIFIED_DENSITY_KEY

    /**
     * Event log in 2-bit codes, newest in the low bits: 3 for each updateLayout and 1 for a
     * density invalidation. Starting from 0, an update followed by a density change gives (3 shl
     * 2) or 1 = 13. Codes older than 32 events are shifted out.
     */
    private var history: Long = 0L

    private var paragraphLayout: c0? = null


    /**
     * Direction the cached paragraph layout was built for; getOrCreateLayout rebuilds when asked
     * for a different one.
     */
    var layoutDirection: LayoutDirection? = null

    private var multiParagraphIntrinsics: MultiParagraphIntrinsics? = null

    var textLayoutResult: TextLayoutResult? = null
    /**
     * -1 means no height is cached; setDensity resets both fields to -1.
     */
    private var lastWidth = -1
    private var lastHeight = -1


    fun computeHeight(width: Int, layoutDirection: LayoutDirection): Int {
        // Only width decides reuse here: a width equal to the last one returns lastHeight without
        // laying out again.
        if (width != lastWidth || lastWidth == -1) {
            var constraints = r3.b_2.a(0, width, 0, Int.MAX_VALUE)

            val minLines = minLines
            // With more than one minimum line, the intrinsics are rebuilt from the previous
            // instance and adjust the constraints before measuring.
            if (minLines > 1) {
                multiParagraphIntrinsics = MultiParagraphIntrinsicsFactory.create(
                    intrinsics = multiParagraphIntrinsics,
                    layoutDirection = layoutDirection,
                    textStyle = style,
                    density = density!!,
                    fontFamilyResolver = fontFamilyResolver
                )
                constraints = multiParagraphIntrinsics!!.adjust(minLines, constraints)
            }
            // The paragraph height is converted with ceilToIntPx, then raised to at least a bound
            // read from the constraints.
            val height = createParagraphInfo(constraints, layoutDirection)
                .height
                .ceilToIntPx()
                .coerceAtLeast(r3.a_2.i(constraints))
            lastWidth = width
            lastHeight = height
        }
        return lastHeight
    }

    private fun createParagraphInfo(constraints: Long, direction: LayoutDirection): ParagraphInfo {
        val layout = getOrCreateLayout(direction)
        // The line limit is maxLines (at least 1) when softWrap is on or overflow is not 2, 4 or
        // 5; otherwise it is 1. For example, softWrap false with overflow 2 allows one line, while
        // overflow 1 keeps maxLines.
        return ParagraphInfo(layout,
            CategoryBinder.adjustPosition(
                constraints,
                softWrap,
                overflow,
                layout.maxIntrinsicWidth
            ),
            if (softWrap || overflow != 2 && overflow != 4 && overflow != 5) {
                maxLines.coerceAtLeast(1)
            } else {
                1
            },
            overflow)
    }

    fun updateLayout(constraints: Long, layoutDirection: LayoutDirection): Boolean {
        // Logged on every call, including calls that end up keeping the previous result.
        history = history shl 2 or 0x3
        var finalConstraints = constraints
        val minLines = minLines
        if (minLines > 1) {
            multiParagraphIntrinsics = MultiParagraphIntrinsicsFactory.create(
                intrinsics = multiParagraphIntrinsics,
                layoutDirection = layoutDirection,
                textStyle = style,
                density = density!!,
                fontFamilyResolver = fontFamilyResolver
            )
            finalConstraints = multiParagraphIntrinsics!!.adjust(minLines, constraints)
        }

        // Returns false only when the previous result is reusable and its constraints equal the
        // new ones. Reuse under different constraints wraps the same paragraphs in a new result
        // and returns true.
        val prevLayout = textLayoutResult
        if (prevLayout != null) {
            val prevMultiParagraph = prevLayout.multiParagraph
            val prevInput = prevLayout.layoutInput
            // The previous paragraphs can be reused when the width bounds match and the text still fits
            if (!prevMultiParagraph.paragraph.a() &&
                layoutDirection == prevInput.layoutDirection &&
                (r3.a_2.b(finalConstraints, prevInput.constraints) ||
                    r3.a_2.h(finalConstraints) == r3.a_2.h(prevInput.constraints) &&
                    r3.a_2.j(finalConstraints) == r3.a_2.j(prevInput.constraints) &&
                    !(r3.a_2.g(finalConstraints) < prevMultiParagraph.height) &&
                    !prevMultiParagraph.didExceedMaxLines)
            ) {
                if (!r3.a_2.b(finalConstraints, prevLayout.layoutInput.constraints)) {
                    textLayoutResult = createTextLayoutResult(
                        layoutDirection,
                        finalConstraints,
                        prevLayout.multiParagraph
                    )
                    return true
                } else {
                    return false
                }
            }
        }

        // A full layout is built when there is no previous result or it cannot be reused.
        textLayoutResult = createTextLayoutResult(
            layoutDirection,
            finalConstraints,
            createParagraphInfo(finalConstraints, layoutDirection)
        )
        return true
    }

    fun setDensity(density: androidx.compose.ui.unit.Density?) {
        val last = this.density
        val nextDensityKey = if (density != null) densityKey(density.a(), density.O()) else UNSPECIFIED_DENSITY_KEY
        // The first density is stored without clearing anything, because every layout path needs a
        // density, so no layout can depend on an earlier one.
        if (last == null) {
            this.density = density
            lastDensity = nextDensityKey
        } else if (density == null || lastDensity != nextDensityKey) {
            // A null density or a different key drops the paragraph layout, the layout result and
            // the cached height and width. Passing the same density again changes nothing.
            this.density = density
            lastDensity = nextDensityKey
            history = history shl 2 or 0x1
            paragraphLayout = null
            textLayoutResult = null
            lastHeight = -1
            lastWidth = -1
        }
    }

    fun getOrCreateLayout(layoutDirection: LayoutDirection): c0 {
        // The layout is rebuilt when missing, when the direction differs from the stored one, or
        // when its resolved fonts are stale; otherwise the cached one is returned.
        var layout = paragraphLayout
        if (layout == null ||
            layoutDirection != this.layoutDirection ||
            layout.hasStaleResolvedFonts) {

            this.layoutDirection = layoutDirection
            val resolvedStyle = resolveTextDirection(style, layoutDirection)

            val currentDensity = density!!

            layout = c0(
                text,
                resolvedStyle,
                placeholders ?: emptyList(),
                currentDensity,
                fontFamilyResolver)
        }
        paragraphLayout = layout
        return layout
    }

    private fun createTextLayoutResult(layoutDirection: LayoutDirection, constraints: Long, paragraphInfo: ParagraphInfo): TextLayoutResult {
        // The width is the smaller of a value read from the paragraph and the width chosen in
        // createParagraphInfo. For example, if ceilToIntPx yields 121 and 40, the size packs to
        // 121 shl 32 or 40 = 519691042856. The mask keeps a negative height from spilling into the
        // width bits.
        val newWidth = min(paragraphInfo.paragraph.l(), paragraphInfo.width)

        val layoutInput = TextFieldState(
            text,
            style,
            placeholders ?: emptyList(),
            maxLines,
            softWrap,
            overflow,
            density!!,
            layoutDirection,
            fontFamilyResolver,
            constraints
        )
        // Width in the high 32 bits, height in the low 32 bits
        val packedSize = newWidth.ceilToIntPx().toLong() shl 32 or
            (paragraphInfo.height.ceilToIntPx().toLong() and 0xffffffffL)

        return TextLayoutResult(
            layoutInput = layoutInput,
            multiParagraph = paragraphInfo,
            size = r3.b_2.d(constraints, packedSize)
        )
    }

    override fun toString(): String {
        // Prints a placeholder instead of the layout result's contents.
        return "MultiParagraphLayoutCache(" +
                "textLayoutResult=${if (textLayoutResult != null) "<TextLayoutResult>" else "null"}, " +
                "lastDensity=${densityKeyToString(lastDensity)}, " +
                "history=$history, " +
                "constraints=${textLayoutResult?.layoutInput?.constraints?.let { r3.a_2(it) }}" +
                ')'
    }
}
