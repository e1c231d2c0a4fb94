/*
 * Composes the promo popup body inside a constraint layout, placing a close button, a content
 * column with the info block and action buttons, and a disclaimer against three refs. Focus
 * requesters are remembered only for the close, primary and secondary controls that will appear.
 * They are shared by the focus properties and the buttons, and the primary and secondary ones go
 * to a launched effect that moves initial focus at RESUMED. While the background image loads, an
 * overlay box with a loader is emitted before the full-size image. Every group and node opened
 * here is closed before returning, so start and end calls must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.selletix.presentation.tv.promo.ui.popup

import android.content.Context
import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleExtKt
import com.bumptech.glide.StringResources
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import components.PromoPopupComponents
import androidx.constraintlayout.compose.ConstraintLayoutScope as MeasureScopeHolder
import dimens.Spacing
import dimens.Widths
import focus.FocusModifiers
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import focusorder.FocusPropertiesBlock
import foundation.FoundationKt
import graphics.GraphicsShapes
import app.tv.support.AppHelpers
import imaging.ImageRequestBuilder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import layouts.PaddingKt
import layouts.RowKt
import jalvivio.LocalLifecycleOwnerHolder
import loaders.ProgressIndicators
import painter.PainterKt
import painter.PainterLoading
import popup.ConstrainBlocks
import popup.FocusChangeLambda
import popup.NoOpClickLambda
import androidx.compose.runtime.Composer
import app.ui.compose4.ComposerConstants
import androidx.compose.runtime.MutableState
import app.ui.compose4.RecomposeUtil
import theme.ThemeColors
import theme.ThemeLocals
import app.formatting.then
import androidx.compose.ui.Alignment
import app.ui.modifier.ModifierCompanion

/**
 * Holds the inputs captured for the popup body; isPrimaryInProgress selects the primary button's
 * progress state and initialFocusRequester has first claim on initial focus.
 */
class PromoPopupDialogScreenConstraintLambda5(
    @JvmField val expandedState: MutableState<Unit>,
    @JvmField val measureScope: MeasureScopeHolder,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val promoPopupPreview: PromoPopupPreview,
    @JvmField val initialFocusRequester: FocusRequesterHandle?,
    @JvmField val onFocusChange: (Any?) -> Unit,
    @JvmField val onCloseClick: () -> Unit,
    @JvmField val isPrimaryInProgress: Boolean,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit
) : Lambda<Unit>(2), (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        // Only the lowest two bits of the change mask are used; for example p2 = 6 gives 6 and 3 =
        // 2, which together with a skipping composer means no input changed and the whole body is
        // skipped.
        val changed = (p2 as Number).toInt() and 3
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        expandedState.then(Unit, measureScope)
        // Outer group, closed at the end of invoke; each conditional below opens a group with its
        // own key in both branches, even an empty one, so the composer can tell which branch ran
        // on the previous pass.
        composer.startReplaceGroup(-565284144)
        // Refs come from a fresh createRefs scope and are created in a fixed order: close button,
        // content, disclaimer.
        val scope = measureScope.createRefs().scope as MeasureScopeHolder
        val closeButtonRef = scope.createRef()
        val contentRef = scope.createRef()
        val disclaimerRef = scope.createRef()
        val preview = promoPopupPreview
        val showCloseButton = preview.showCloseButton
        val secondaryText = preview.secondaryButtonText
        val primaryText = preview.primaryButtonText
        // rememberedValue returns this sentinel when a slot holds nothing yet, which is how every
        // remember step below detects a first pass.
        val empty = ComposerConstants.EMPTY

        // The close button's requester exists only when showCloseButton is true; a remembered
        // requester is reused, otherwise AppHelpers.createFocusRequester supplies one, and a null
        // value later leaves the close button out entirely.
        val closeFocusRequester: FocusRequesterHandle?
        if (showCloseButton) {
            composer.startReplaceGroup(-565345742)
            val remembered = composer.rememberedValue()
            closeFocusRequester = (if (remembered === empty) AppHelpers.createFocusRequester(composer) else remembered) as FocusRequesterHandle
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-565280053)
            composer.endReplaceGroup()
            closeFocusRequester = null
        }

        // The primary requester depends on primaryText.hasContent(); the secondary one at the next
        // step also needs secondaryText to be non-null.
        val primaryFocusRequester: FocusRequesterHandle?
        if (primaryText.hasContent()) {
            composer.startReplaceGroup(-565146350)
            val remembered = composer.rememberedValue()
            primaryFocusRequester = (if (remembered === empty) AppHelpers.createFocusRequester(composer) else remembered) as FocusRequesterHandle
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-565080661)
            composer.endReplaceGroup()
            primaryFocusRequester = null
        }

        val secondaryFocusRequester: FocusRequesterHandle?
        if (secondaryText != null && secondaryText.hasContent()) {
            composer.startReplaceGroup(-564940014)
            val remembered = composer.rememberedValue()
            secondaryFocusRequester = (if (remembered === empty) AppHelpers.createFocusRequester(composer) else remembered) as FocusRequesterHandle
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-564874325)
            composer.endReplaceGroup()
            secondaryFocusRequester = null
        }

        // The local owner's lifecycle is observed as state, and reading its value below makes a
        // lifecycle change recompose this body.
        val lifecycleState: MutableState<Lifecycle.State> = LifecycleExtKt.currentStateAsState(
            (composer.consume(LocalLifecycleOwnerHolder.localLifecycleOwner) as LifecycleOwner).lifecycle.currentStateFlow,
            composer
        )
        val lifecycleValue = lifecycleState.value
        // Non-short-circuit or makes every changed() call run on every pass, keeping the
        // composer's slots in step; with || a true first result would skip the later calls.
        val effectInvalid = composer.changed(lifecycleState) or composer.changed(initialFocusRequester) or
                composer.changed(primaryFocusRequester) or composer.changed(secondaryFocusRequester)
        var effect = composer.rememberedValue()
        // The effect block is rebuilt when any captured input changed or on the first pass, so it
        // never closes over a stale requester.
        if (effectInvalid || effect === empty) {
            val block: suspend CoroutineScope.() -> Unit = {
                focusOnLifecycleResume(initialFocusRequester, primaryFocusRequester, secondaryFocusRequester, lifecycleState)
            }
            effect = block
            composer.updateRememberedValue(effect)
        }
        // The block rechecks RESUMED when it runs, so a launch made in any other lifecycle state
        // requests no focus.
        RecomposeUtil.launchedEffect(composer, lifecycleValue, effect as suspend CoroutineScope.() -> Unit)

        // The image request is built from the background image source using the composition's
        // Context.
        val requestBuilder = ImageRequestBuilder(composer.consume(LocalContext) as Context)
        requestBuilder.data = preview.backgroundImage.source
        requestBuilder.prepare()
        val imagePainter = PainterKt.rememberAsyncImagePainter(requestBuilder.build(), composer)
        // While the painter reports loading, an overlay box with a loader is emitted; any other
        // painter state gets only an empty group.
        if (imagePainter.state.value is PainterLoading) {
            composer.startReplaceGroup(-563944728)
            val background = FoundationKt.background(
                RowKt.fillMaxSize,
                (composer.consume(ThemeLocals.localColors) as ThemeColors).overlayBackground,
                GraphicsShapes.rectangle
            )
            // The no-op click handler is remembered once, so the same instance is passed to
            // clickable on every pass.
            var onClick = composer.rememberedValue()
            if (onClick === empty) {
                onClick = NoOpClickLambda.instance
                composer.updateRememberedValue(onClick)
            }
            val clickable = FoundationKt.clickable(background, false, null, onClick as () -> Unit, 14)
            val measurePolicy = BoxKt.boxMeasurePolicy(Alignment.center, false)
            val keyHashLong = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into an Int by xoring its halves; for example
            // 0x0000000100000002 gives 1 xor 2 = 3.
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = b_2.c(composer, clickable)
            val factory = d_2.b
            // Emits the loader box as a layout node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RecomposeUtil.set(composer, measurePolicy, d_2.e)
            RecomposeUtil.set(composer, localMap, d_2.d)
            RecomposeUtil.setCompositeKeyHash(composer, keyHash, d_2.f)
            RecomposeUtil.reconcile(composer, d_2.g)
            RecomposeUtil.set(composer, materialized, d_2.c)
            ProgressIndicators.loader(null, 0L, composer, 0, 3)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-563599729)
            composer.endReplaceGroup()
        }
        // The image is emitted on every pass after the optional overlay, filling the whole size.
        FoundationKt.image(imagePainter, null, RowKt.fillMaxSize, null, null, 0.0f, composer, 432, 120)

        val modifier = ModifierCompanion.instance
        // closeFocusRequester is non-null only when showCloseButton is true, so this is the sole
        // condition for emitting the close button.
        if (closeFocusRequester != null) {
            composer.startReplaceGroup(-563370763)
            val padded = PaddingKt.padding(modifier, Spacing.paddingStart, Spacing.paddingTop, 0.0f, 0.0f, 12)
            var constrainBlock = composer.rememberedValue()
            if (constrainBlock === empty) {
                constrainBlock = ConstrainBlocks.closeButton
                composer.updateRememberedValue(constrainBlock)
            }
            val constrained = MeasureScopeHolder.constrainAs(padded, closeButtonRef, constrainBlock as (Any?) -> Unit)
            val focusModifier = FocusModifiers.focusRequester(modifier, closeFocusRequester)
            // Focus properties are rebuilt when any of the three requesters changed, again with or
            // so all changed() calls run.
            val propertiesInvalid = composer.changed(closeFocusRequester) or composer.changed(primaryFocusRequester) or
                    composer.changed(secondaryFocusRequester)
            var propertiesBlock = composer.rememberedValue()
            if (propertiesInvalid || propertiesBlock === empty) {
                propertiesBlock = FocusPropertiesBlock(closeFocusRequester, primaryFocusRequester, secondaryFocusRequester, 8)
                composer.updateRememberedValue(propertiesBlock)
            }
            val withProperties = FocusModifiers.focusProperties(focusModifier, propertiesBlock as (Any?) -> Unit)
            val focusChange = onFocusChange
            // The focus-change block is rebuilt when either the callback or the close requester
            // changed, binding the callback to this requester.
            val focusInvalid = composer.changed(focusChange) or composer.changed(closeFocusRequester)
            var focusBlock = composer.rememberedValue()
            if (focusInvalid || focusBlock === empty) {
                focusBlock = FocusChangeLambda(focusChange, closeFocusRequester, 0)
                composer.updateRememberedValue(focusBlock)
            }
            PromoPopupComponents.closeButton(
                constrained,
                FocusModifiers.onFocusChanged(withProperties, focusBlock as (Any?) -> Unit),
                onCloseClick,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-562146449)
            composer.endReplaceGroup()
        }

        val startPadding = Spacing.paddingStart
        // The content column gets only start padding and is positioned by the remembered content
        // constraint block.
        val columnPadded = PaddingKt.padding(modifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
        var contentBlock = composer.rememberedValue()
        if (contentBlock === empty) {
            contentBlock = ConstrainBlocks.content
            composer.updateRememberedValue(contentBlock)
        }
        val columnModifier = MeasureScopeHolder.constrainAs(columnPadded, contentRef, contentBlock as (Any?) -> Unit)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
        val keyHashLong = composer.compositeKeyHashCode
        val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
        val localMap = composer.currentCompositionLocalMap
        val materialized = b_2.c(composer, columnModifier)
        val factory = d_2.b
        // Emits the content column as a layout node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RecomposeUtil.set(composer, columnPolicy, d_2.e)
        RecomposeUtil.set(composer, localMap, d_2.d)
        RecomposeUtil.setCompositeKeyHash(composer, keyHash, d_2.f)
        RecomposeUtil.reconcile(composer, d_2.g)
        RecomposeUtil.set(composer, materialized, d_2.c)

        val infoModifier = RowKt.width(modifier, Widths.content)
        composer.startReplaceGroup(1327832423)
        // Title and the other labels prefer the string resource when resId is non-null and fall
        // back to the plain text otherwise.
        val title = preview.title
        val titleText = title.resId?.let {
            StringResources.stringResource(it.toInt(), composer)
        } ?: title.text
        composer.endReplaceGroup()
        composer.startReplaceGroup(1327836248)
        val description = preview.description
        val descriptionResId = description.resId
        // Description args are formatted into the resource string; if the formatted result is
        // null, the plain text is used instead.
        val descriptionText = if (descriptionResId != null) {
            val args = description.args.toTypedArray()
            StringResources.formattedStringResource(descriptionResId.toInt(), args, composer) ?: description.text
        } else {
            description.text
        }
        composer.endReplaceGroup()
        // The info block receives an empty string as its third argument, with the logo URL after
        // the description.
        PromoPopupComponents.infoBlock(infoModifier, titleText, "", descriptionText, preview.logo.url, composer, 384, 0)

        val buttonsModifier = PaddingKt.padding(modifier, 0.0f, Spacing.buttonsTopPadding, 0.0f, 0.0f, 13)
        // isPrimaryInProgress set to true shows the primary button as IN_PROGRESS, otherwise IDLE.
        val state = if (isPrimaryInProgress) ProgressButtonState.IN_PROGRESS else ProgressButtonState.IDLE
        composer.startReplaceGroup(1327870215)
        val primaryLabel = primaryText.resId?.let {
            StringResources.stringResource(it.toInt(), composer)
        } ?: primaryText.text
        composer.endReplaceGroup()
        // With no secondary text an empty group keeps the branch structure, and the label below
        // falls back to an empty string.
        val secondaryLabelText: String?
        if (secondaryText == null) {
            composer.startReplaceGroup(-1785556422)
            composer.endReplaceGroup()
            secondaryLabelText = null
        } else {
            composer.startReplaceGroup(-1785556421)
            secondaryLabelText = secondaryText.resId?.let {
                StringResources.stringResource(it.toInt(), composer)
            } ?: secondaryText.text
            composer.endReplaceGroup()
        }
        val secondaryLabel = secondaryLabelText ?: ""
        val primaryIcon = preview.primaryButtonIcon.url
        val primaryFocusedIcon = preview.primaryButtonFocusedIcon.url
        // Secondary icons are optional and stay null when the preview lacks them.
        val secondaryIcon = preview.secondaryButtonIcon?.url
        val secondaryFocusedIcon = preview.secondaryButtonFocusedIcon?.url
        // All three requesters, any of them possibly null, go to the buttons together with the
        // same onFocusChange callback used by the close button.
        PromoPopupComponents.buttons(
            buttonsModifier,
            primaryFocusRequester,
            secondaryFocusRequester,
            closeFocusRequester,
            onPrimaryClick,
            onSecondaryClick,
            primaryLabel,
            primaryIcon,
            primaryFocusedIcon,
            secondaryLabel,
            secondaryIcon,
            secondaryFocusedIcon,
            state,
            onFocusChange,
            composer,
            0
        )
        // Closes the content column node opened before the info block.
        composer.endNode()

        // The disclaimer is width-limited and padded at start and bottom.
        val disclaimerPadded = PaddingKt.padding(
            RowKt.width(modifier, Widths.disclaimer),
            startPadding,
            0.0f,
            0.0f,
            Spacing.paddingBottom,
            6
        )
        var disclaimerBlock = composer.rememberedValue()
        if (disclaimerBlock === empty) {
            disclaimerBlock = ConstrainBlocks.disclaimer
            composer.updateRememberedValue(disclaimerBlock)
        }
        val disclaimerModifier = MeasureScopeHolder.constrainAs(disclaimerPadded, disclaimerRef, disclaimerBlock as (Any?) -> Unit)
        val disclaimer = preview.disclaimer
        // A missing disclaimer still composes the disclaimer component, with an empty string as
        // its text.
        val disclaimerText: String?
        if (disclaimer == null) {
            composer.startReplaceGroup(-559337168)
            composer.endReplaceGroup()
            disclaimerText = null
        } else {
            composer.startReplaceGroup(-559337167)
            disclaimerText = disclaimer.resId?.let {
                StringResources.stringResource(it.toInt(), composer)
            } ?: disclaimer.text
            composer.endReplaceGroup()
        }
        PromoPopupComponents.disclaimer(0, composer, disclaimerText ?: "", disclaimerModifier)
        // Closes the outer group opened at the start of invoke.
        composer.endReplaceGroup()
    }
}
