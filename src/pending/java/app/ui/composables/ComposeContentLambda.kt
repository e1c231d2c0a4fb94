/*
 * Bundles several composable lambdas and one span callback into a single three-argument function
 * type. The kind value picks which body runs, and captured1 and captured2 are cast to the types
 * that body needs. Kinds 0, 1 and 4 are content lambdas that check composer.shouldExecute and
 * otherwise skip to the group end. Kind 3 applies a resolved typeface over a span range. Kind 2
 * and every other kind wrap their work in a replace group and return an object built from
 * remembered values. In each body, rememberedValue reads slots in a fixed order, so the reads must
 * stay in that order across recompositions.
 */
package app.ui.composables

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.events.EventBus
import app.functions.SwitchFunction
import app.settings.chooser.SettingChooseItem
import app.subscription3.NavigationState
import androidx.compose.runtime.Composer
import app.ui.compose4.ComposerConstants
import app.ui.compose4.MutableState
import app.ui.compose4.RecomposeUtil
import app.ui.font.FontResolver
import androidx.compose.ui.text.font.FontWeight
import app.ui.font.ResolvedTypeface
import app.ui.loader.AsyncLoaderConfig
import app.ui.material.IconComposables
import x0.z0
import androidx.compose.ui.Modifier
import app.ui.compose4.ValueSource
import app.ui.moreinfo.FailureSupportText
import theme.ColorTokens
import app.ui.progress.LoadingContent
import app.ui.res.ColorResources
import app.ui.scroll.ScrollControllerFactory
import app.ui.spans.TypefaceSpan
import app.ui.text.FontAttributes
import androidx.compose.ui.text.TextStyle
import app.theme.IconSizes
import app.theme.SpacingToken
import app.ui.typeface.TypefaceCache
import db.typeface.TypefaceOrCursorFactory
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.ixdezo.tv.ui.details.assetDetails.more_info.MoreInfoItem
import layout.Paddings
import compose.layout.SizeModifiers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Several three-argument lambdas sharing one class; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(val kind: Int, val captured1: Any?, val captured2: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind outside 0 to 4 falls to the else branch.
        when (kind) {
        0 -> {
            val content = captured1 as (Any?) -> Any?
            val dialog = captured2 as BaseDialogFragment
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The list state is created once and kept. ComposerConstants.EMPTY marks a slot
                // that has not been filled yet.
                var state = composer.rememberedValue()
                if (state === ComposerConstants.EMPTY) {
                    state = ItemListState()
                    composer.updateRememberedValue(state)
                }
                state as ItemListState
                // Clears the items before content fills them again, so repeated recompositions do
                // not add duplicates.
                state.items.clear()
                content(state)
                state.render(dialog, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        1 -> {
            val item = captured1 as SettingChooseItem
            val textStyle = captured2 as TextStyle
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // An item whose button is in progress shows only the loading content, with no
                // check mark and no label.
                if (item.progressButtonState == ProgressButtonState.IN_PROGRESS) {
                    composer.startReplaceGroup(1324080333)
                    LoadingContent(null, 0L, composer, 0, 3)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1324147758)
                    if (item.selected) {
                        composer.startReplaceGroup(1324192305)
                        val modifier = Paddings.padding(
                            SizeModifiers.iconSize(ValueSource.Modifier, IconSizes.iconSize),
                            0.0f, 0.0f, SpacingToken.iconGap, 0.0f, 11
                        )
                        IconComposables.icon(
                            android.support.v4.media.session.b_2.L(R.drawable.ic_check_mark_slim, composer, 6), "",
                            modifier, ColorResources.colorResource(R.color.white, composer), composer, 56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1324552153)
                        composer.endReplaceGroup()
                    }
                    val color = ColorResources.colorResource(R.color.white, composer)
                    // Draws the item's label in white with the captured text style.
                    z0.b(
                        com.bumptech.glide.c_2.G(item.preferenceType, composer), null, color, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, textStyle, composer, 0, 0, 65530
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        2 -> {
            val content = captured1 as (Any?) -> Any?
            val events = captured2 as EventBus
            val composer = p2 as Composer
            composer.startReplaceGroup(-102778667)
            val empty = ComposerConstants.EMPTY
            var scope = composer.rememberedValue()
            if (scope === empty) {
                // The coroutine scope is remembered, so the same scope survives recompositions.
                scope = RecomposeUtil.rememberScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scope)
            }
            scope as CoroutineScope
            var holder = composer.rememberedValue()
            if (holder === empty) {
                holder = androidx.compose.runtime.f_2.i(null)
                composer.updateRememberedValue(holder)
            }
            holder as MutableState
            val pending = androidx.compose.runtime.f_2.l(content, composer)
            val eventsChanged = composer.changed(events)
            var disposer = composer.rememberedValue()
            // The disposer is rebuilt whenever the event bus instance changes, and the effect
            // below is keyed on that bus.
            if (eventsChanged || disposer === empty) {
                disposer = SwitchFunction(18, holder, events)
                composer.updateRememberedValue(disposer)
            }
            RecomposeUtil.effect(events, disposer as (Any?) -> Any?, composer)
            // The pointer handler is rebuilt if the scope, the event bus or the pending content
            // value changes.
            val handlerChanged = composer.changedInstance(scope) or composer.changed(events) or composer.changed(pending)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === empty) {
                handler = androidx.compose.foundation.text.g_2(scope, holder, events, pending)
                composer.updateRememberedValue(handler)
            }
            val navComponent = handler as PointerInputEventHandler
            // The result wraps the event bus and the pointer handler; it is returned after the
            // replace group is closed.
            val result = NavigationState(events, null, navComponent, 6)
            composer.endReplaceGroup()
            return result
        }
        3 -> {
            val spannable = captured1 as Spannable
            val factory = captured2 as TypefaceOrCursorFactory
            // Here p1 is the font attributes and p2 and p3 are the start and end of the span
            // range.
            val attrs = p1 as FontAttributes
            val start = p2 as Int
            val end = p3 as Int
            val style = attrs.style
            // A missing weight falls back to normal, and missing synthesis and family fall back to
            // fixed defaults before resolving.
            val weight = attrs.weight ?: FontWeight.normal
            val synthesis = attrs.synthesis?.value ?: 0
            val family = attrs.family?.value ?: 65535
            val cache = factory.owner as TypefaceCache
            val result = (cache.fontResolver as FontResolver).resolve(style, weight, synthesis, family)
            val typeface: Typeface
            // A result that is not a ResolvedTypeface is wrapped together with the previous cached
            // entry. It becomes the new lastResolved, and its value is used as the typeface.
            if (result !is ResolvedTypeface) {
                val cacheOld = cache.lastResolved
                val cached = AsyncLoaderConfig(result, cacheOld)
                cache.lastResolved = cached
                typeface = cached.value as Typeface
            } else {
                typeface = result.typeface as Typeface
            }
            // Sets a TypefaceSpan over start to end on the captured text.
            spannable.setSpan(TypefaceSpan(typeface, 1), start, end, 33)
            return Unit
        }
        4 -> {
            val text = captured1 as String
            val textStyle = captured2 as TextStyle
            val composer = p2 as Composer
            val changed = p3 as Int
            // Shows the captured text in the primary text colour with the captured style, or skips
            // when the composer reports no work.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                z0.b(
                    text, null, ColorTokens.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composer, 0, 0, 65530
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        else -> {
            val first = captured1 as MoreInfoItem
            val second = captured2 as MoreInfoItem
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            composer.startReplaceGroup(-1959838050)
            val empty = ComposerConstants.EMPTY
            // The three scroll callbacks are stored once, in start, end and stop order. Later
            // calls reuse the remembered values.
            var onStart = composer.rememberedValue()
            if (onStart === empty) {
                onStart = ScrollControllerFactory.START
                composer.updateRememberedValue(onStart)
            }
            var onEnd = composer.rememberedValue()
            if (onEnd === empty) {
                onEnd = ScrollControllerFactory.END
                composer.updateRememberedValue(onEnd)
            }
            var onStop = composer.rememberedValue()
            if (onStop === empty) {
                onStop = ScrollControllerFactory.STOP
                composer.updateRememberedValue(onStop)
            }
            // Builds the support text from the modifier, both captured items and the three
            // remembered callbacks.
            val result = FailureSupportText(
                modifier, first, second,
                onStart as (Any?) -> Any?, onEnd as (Any?) -> Any?, onStop as (Any?) -> Any?
            )
            composer.endReplaceGroup()
            return result
        }
        }
    }
}
