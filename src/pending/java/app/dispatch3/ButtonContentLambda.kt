/*
 * Dispatches on kind to one of several two-argument behaviours built around the same text. Most
 * kinds emit composable content for text through a Composer. Kind 5 rebuilds a PlayableInfo with
 * text as its url, and the fallback builds an AudioLocalization selected when its code equals
 * text. Kinds 0 to 4 take the Composer as p1 and ignore p2, while kinds 6 and 7 take the Composer
 * plus a change bitmask and skip their group when told not to run. Kind 7 builds its two vector
 * icons only while their static holders are empty, then reuses the cached results.
 */
package app.dispatch3

import audio.AudioLocalization
import com.bumptech.glide.d_2
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.SupportText
import com.ixdezo.android.domain.model.play.PlayableInfo
import errors.ErrorIconHolder
import formatting.LanguageNameFormatter
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import material.ErrorColorHolder
import material.IconComposables
import x0.z0
import material.TextStyleHolder
import material.ThemeState
import material.ThemeTokens
import paths.PathCommands
import core.compose.lambdas.QrCodeTextContent
import androidx.compose.runtime.Composer as ComposerScope
import app.ui.compose4.RecomposeUtil
import screens.ScreenRenderer
import tv.oneplusone.player.core.model.AudioTrackType
import vector.PathCurve
import vector.PathLine
import vector.PathMove
import vector.PathNodes
import vector.PathRelativeHorizontal
import vector.PathRelativeSmoothCurve
import vector.PathRelativeVertical
import vector.PathSmoothCurve
import vector.VectorBuilder

/**
 * Two-argument content lambdas keyed by [kind]; most render [text] with a composer.
 */
class ButtonContentLambda(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(text: String, variant: Int, kind: Int) : this(text, kind)

    /**
     * Only kind 5 and the fallback return a value, and every other kind returns Unit after
     * emitting content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0 to 4 pass text, the composer and the flags from
            // RecomposeUtil.changedFlags(1), and p2 is never read.
            0 -> ScreenRenderer.render(text, p1 as ComposerScope, RecomposeUtil.changedFlags(1))
            1 -> SupportText(text, p1 as ComposerScope, RecomposeUtil.changedFlags(1))
            2 -> d_2.d(text, p1 as ComposerScope, RecomposeUtil.changedFlags(1))
            3 -> d_2.e(text, p1 as ComposerScope, RecomposeUtil.changedFlags(1))
            4 -> QrCodeTextContent.showDescription(text, p1 as ComposerScope, RecomposeUtil.changedFlags(1))
            5 -> {
                val program = p1 as ProgramUiModel
                val playableInfo = p2 as PlayableInfo
                // Only url is replaced by text in the copy. The result is a Pair with the playable
                // info first and the program second.
                val playableInfo1 = playableInfo.copy(url = text)
                return playableInfo1 to program
            }
            6 -> {
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                // The first argument is the low bit of changed and the second is whether the low
                // two bits differ from 2. For example, changed=2 passes 0 and false, while
                // changed=3 passes 1 and true.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The text style comes from the composition local behind
                    // TextStyleHolder.current, so the label follows whatever theme state is
                    // provided above it.
                    val themeState = composer.consume(TextStyleHolder.current) as ThemeState
                    val textStyle = themeState.textStyle
                    z0.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65534)
                } else {
                    composer.skipCurrentGroup()
                }
            }
            7 -> {
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Empty text shows the clear icon, and any non-empty text shows the error icon
                    // in the theme's error colour. Each branch opens its own replace group under a
                    // distinct key and closes it before leaving, so the composer keeps the two
                    // contents apart.
                    if (text.length == 0) {
                        composer.startReplaceGroup(757099663)
                        // The icon is built once and cached.
                        var clear = LanguageNameFormatter.clearIcon
                        // A null holder means the icon has not been built yet. The built vector is
                        // stored back into the holder, so later compositions skip path
                        // construction.
                        if (clear == null) {
                            val builder = VectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = SolidBrush(ColorValue.defaultFill)
                            // The path is a closed outline of twelve points (one move and eleven
                            // lines) inside the 24 by 24 viewport.
                            val path = PathCommands(5, 0.toByte())
                            path.moveTo(19.0f, 6.41f)
                            path.lineTo(17.59f, 5.0f)
                            path.lineTo(12.0f, 10.59f)
                            path.lineTo(6.41f, 5.0f)
                            path.lineTo(5.0f, 6.41f)
                            path.lineTo(10.59f, 12.0f)
                            path.lineTo(5.0f, 17.59f)
                            path.lineTo(6.41f, 19.0f)
                            path.lineTo(12.0f, 13.41f)
                            path.lineTo(17.59f, 19.0f)
                            path.lineTo(19.0f, 17.59f)
                            path.lineTo(13.41f, 12.0f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            clear = builder.build()
                            LanguageNameFormatter.clearIcon = clear
                        }
                        // The empty content description and the fixed clearIconTint are passed
                        // straight through, unlike the error branch, which reads its colour from
                        // the theme.
                        IconComposables.icon(clear, "", null, ColorValue.clearIconTint, composer, 0xC30, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(756986978)
                        // The icon is built once and cached.
                        var error = ErrorIconHolder.errorIcon
                        if (error == null) {
                            val builder = VectorBuilder("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = SolidBrush(ColorValue.defaultFill)
                            // Three closed subpaths make up the icon. The first runs through
                            // (12,2), (2,12), (12,22) and (22,12), each 10 units from the centre
                            // (12,12). The second is a 2 by 2 square from (11,15) to (13,17), and
                            // the third a 2 by 6 bar from (11,7) to (13,13).
                            val nodes = ArrayList<Any>(32)
                            nodes.add(PathMove(12.0f, 2.0f))
                            nodes.add(PathCurve(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                            nodes.add(PathRelativeSmoothCurve(4.48f, 10.0f, 10.0f, 10.0f))
                            nodes.add(PathRelativeSmoothCurve(10.0f, -4.48f, 10.0f, -10.0f))
                            nodes.add(PathSmoothCurve(17.52f, 2.0f, 12.0f, 2.0f))
                            nodes.add(PathNodes.close)
                            nodes.add(PathMove(13.0f, 17.0f))
                            nodes.add(PathRelativeHorizontal(-2.0f))
                            nodes.add(PathRelativeVertical(-2.0f))
                            nodes.add(PathRelativeHorizontal(2.0f))
                            nodes.add(PathRelativeVertical(2.0f))
                            nodes.add(PathNodes.close)
                            nodes.add(PathMove(13.0f, 13.0f))
                            nodes.add(PathRelativeHorizontal(-2.0f))
                            nodes.add(PathLine(11.0f, 7.0f))
                            nodes.add(PathRelativeHorizontal(2.0f))
                            nodes.add(PathRelativeVertical(6.0f))
                            nodes.add(PathNodes.close)
                            VectorBuilder.addPath(builder, nodes, fill)
                            error = builder.build()
                            ErrorIconHolder.errorIcon = error
                        }
                        // The tint is read from the composition local behind
                        // ErrorColorHolder.current on each composition, while the cached vector
                        // itself carries only the default fill.
                        val themeTokens = composer.consume(ErrorColorHolder.current) as ThemeTokens
                        val color = themeTokens.errorColor()
                        IconComposables.icon(error, "error", null, color, composer, 0x30, 4)
                        composer.endReplaceGroup()
                    }
                } else {
                    // When the composer reports nothing to run, the whole group is skipped and
                    // neither icon nor text is emitted.
                    composer.skipCurrentGroup()
                }
            }
            else -> {
                // In the fallback, p1 is the index and p2 the source localization. Code and title
                // are copied, the type is fixed to MEDIA_SOURCE, and selected is true only when
                // code equals text, so text "en" with code "en" gives true.
                val index = p1 as Int
                val localization = p2 as AudioLocalization
                val code = localization.code
                val title = localization.title
                val selected = code == text
                val type = AudioTrackType.MEDIA_SOURCE
                return AudioLocalization(index, code, title, type, selected)
            }
        }
        return Unit
    }
}
