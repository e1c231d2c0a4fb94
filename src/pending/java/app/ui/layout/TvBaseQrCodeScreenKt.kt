/*
 * Composable pieces of a TV QR code screen: a constraint layout on a black background, a QR image
 * or loading box, optional support text, and up to two focusable buttons. renderScreen creates
 * focus requesters based on the screen configuration and builds the remembered constraint-layout
 * state. It then passes config, requesters, padding and onEvent to the layout's content lambda.
 * renderButtons, renderIcon and renderSupportText each branch on their configuration type, emit an
 * empty group for the "none" variant and throw for any other type. Every function follows the same
 * restart-group protocol: compute dirty flags, skip when inputs are unchanged, then register a
 * block that re-invokes it with its original arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("TvBaseQrCodeScreenKt")

package app.ui.layout

import android.graphics.Bitmap
import buttons.TvButtons
import buttonsrestart.ButtonsRestartLambda
import clicks.EventClickLambda
import clip.ClipModifiers
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import composesupport.ButtonRestartLambda
import composesupport.ComposeSupport
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import constraints.ConstraintLambda
import app.dispatch4.ContentLambda
import androidx.compose.ui.unit.Density
import dimens.AppDimens
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import focusfactory.FocusRequesterFactory
import app.dispatch3.FocusLinkLambda
import foundation.FoundationComposables
import androidx.compose.ui.graphics.AndroidImageBitmap
import graphics.ColorUtils
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import layout.LayoutModifiers
import layout.PaddingValuesImpl
import layout.SizeKt
import loading.LoadingIndicators
import measure.ContentScales
import androidx.compose.ui.layout.MeasurePolicy
import measurepolicy.ConstraintMeasurePolicy
import androidx.compose.ui.graphics.painter.Painter
import primaryfocus.SingleFocusLinkLambda
import resources.ColorResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import runtime.Markers
import androidx.compose.runtime.MutableState
import runtime.NodeUpdater
import androidx.compose.runtime.ScopeUpdateScope as RecomposeScope
import semantics.SemanticsModifiers
import shapes.RoundedCornerShapes
import supportrestart.SupportTextRestartLambda
import app.ui.theme2.g0_2
import text.ScreenRestartLambda
import androidx.compose.ui.text.TextStyle
import tv.oneplusone.qr_code.config.BaseQrCodeButtonConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeIconConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeScreenConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeSupportTextConfigurationUi
import tv.oneplusone.ui.tv.qr.code.ui.screen.`TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$3`
import tv.oneplusone.ui.tv.qr.code.ui.screen.`TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$4`
import tv.oneplusone.ui.tv.qr.code.ui.screen.`TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$5`
import typography.TextColors
import androidx.compose.ui.Alignment
import ui.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as UiState

fun renderSupportText(
    modifier: UiState,
    supportTextConfig: BaseQrCodeSupportTextConfigurationUi,
    composer: Composer,
    changed: Int
) {
    // Opens a restart group. On both the execute and skip paths it is closed by the
    // endRestartGroup call at the end of the function.
    composer.startRestartGroup(833808187)
    // Dirty flags are ORed onto the caller's bits. modifier adds 4 if changed, else 2.
    // supportTextConfig adds 32 for a new instance, else 16. Unchanged inputs give changed or 18.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changedInstance(supportTextConfig)) 32 else 16)
    // Mask 0x13 keeps bits 0, 1, 2, 4 and 16. The result is 18 only when both inputs reported
    // unchanged (2 + 16) and bit 0 is clear. In that case the body may be skipped and
    // skipToGroupEnd keeps the previous output.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // Each variant has its own replace group key, so switching variants drops the other
        // variant's nodes and remembered slots instead of misreading them.
        if (supportTextConfig is BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration) {
            composer.startReplaceGroup(-2110892618)
            // Column layout node holding both support texts
            val measurePolicy: ColumnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode
            // Folds the Long key hash to an Int by XOR of its halves. For example,
            // 0x00000001_00000002 shifted gives 1, XOR gives 0x1_00000003, and toInt keeps 3.
            val compositeKeyHash = (keyHash ushr 32 xor keyHash).toInt()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: UiState = androidx.compose.ui.b_2.c(composer, modifier)
            val constructor = androidx.compose.ui.node.d_2.b
            // Emitting a layout node must follow this order: start, create or reuse, set
            // properties, emit children, then endNode.
            composer.startReusableNode()
            // inserting is true only the first time this node is composed, so a node is created
            // then. Later passes reuse the existing node in place.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d_2.d)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
            // The key hash is applied only to a freshly created node. A reused node keeps the hash
            // it got at creation.
            if (composer.inserting) {
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.initialize(composer, androidx.compose.ui.node.d_2.g)
            // The materialized form of the caller's modifier is set on the column node last, after
            // the key hash and the other updater calls.
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d_2.c)
            val supportTextConfiguration: BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration =
                supportTextConfig as BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration
            // The label, a 4-unit spacer and the highlighted text are all children of the column
            // node opened above. They therefore stack top to bottom and are start-aligned.
            val labelText = supportTextConfiguration.label
            val labelStyle: TextStyle = TextColors.textStyle(composer)
            val labelColor = ColorResources.colorResource(R.color.gray400, composer)
            // Moves modifier's bits from slot 0 (2 or 4) into slot 1 (16 or 32), because modifier
            // is the second argument of the text calls below. For example, 4 becomes 32.
            val textFlags = dirty shl 3 and 0x70
            g0_2.b(
                labelText, modifier, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                labelStyle, composer, textFlags, 0, 131064
            )
            LayoutModifiers.spacer(composer, SizeKt.height(Modifier, 4f))
            val highlightedText = supportTextConfiguration.highlightedText
            val highlightedStyle: TextStyle = TextColors.textStyle(composer)
            // Uses the same modifier, style source and flags as the label. Only the string and the
            // white300 color differ.
            g0_2.b(
                highlightedText, modifier, ColorResources.colorResource(R.color.white300, composer),
                0L, null, 0L, null, 0L, 0, false, 0, 0,
                highlightedStyle, composer, textFlags, 0, 131064
            )
            // Closes the column node. Every child must be emitted before this call.
            composer.endNode()
            composer.endReplaceGroup()
        } else if (supportTextConfig == BaseQrCodeSupportTextConfigurationUi.NoneSupportTextConfiguration) {
            // The none variant renders nothing, but it still gets its own group so the group
            // structure stays consistent across variants.
            composer.startReplaceGroup(-2110212757)
            composer.endReplaceGroup()
        } else {
            // Any configuration type other than the two handled ones throws here.
            throw ComposeSupport.noWhenBranchMatched(composer, -1869211708, false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block passes the caller's original changed bits, not dirty. A restart therefore
    // recomputes the flags from the same modifier and config.
    val scope: RecomposeScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SupportTextRestartLambda(modifier, supportTextConfig, changed, 11)
    }
}

/**
 * @param [text] button text to be rendered.
 * @param [focusRequesterHandle] used to request focus for this button.
 * @param [onClick] callback to be invoked when this button is clicked.
 * @param [composer] composer provided by compose lib.
 * @param [changed] composition changes logic state.
 */
fun renderButton(
    text: String,
    focusRequesterHandle: FocusRequesterHandle,
    onFocusChanged: Function1<*, *>,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2122941704)
    var dirty: Int
    // Each parameter is compared by the composer only when the caller left its slot at 0.
    // Otherwise the caller's bits for that slot are trusted as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(focusRequesterHandle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onFocusChanged)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // 0x493 masks bit 0 plus one bit from each of the four slots. It equals 1170 (1024 + 128 + 16
    // + 2) only when text, requester, focus lambda and click lambda were all reported unchanged.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val horizontalPadding = 20f
        val verticalPadding = 9f
        // The padding is built as 20, 9, 20, 9 each time the body runs.
        val padding = PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Shifting by 9 moves the slots of parameters 2, 3 and 4 (focusRequesterHandle,
        // onFocusChanged, onClick) into slots 5, 6 and 7 (0xe000, 0x70000, 0x380000). Those match
        // their argument positions in textButton. dirty shl 3 moves text from slot 1 to slot 2.
        val shifted = dirty shl 9
        TvButtons.textButton(
            null,
            text,
            null,
            padding,
            focusRequesterHandle,
            onFocusChanged,
            onClick,
            composer,
            dirty shl 3 and 0x70 or 0xc00 or (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000),
            5
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope: RecomposeScope? = composer.endRestartGroup()
    if (scope != null) {
        // On restart, the button is rebuilt from the same four inputs and the caller's original
        // changed bits.
        scope.block = ButtonRestartLambda(text, focusRequesterHandle, onFocusChanged, onClick, changed, 3)
    }
}

fun renderButtons(
    buttonConfig: BaseQrCodeButtonConfigurationUi,
    primaryButtonFocusRequester: FocusRequesterHandle?,
    secondaryButtonFocusRequester: FocusRequesterHandle?,
    closeButtonRequester: FocusRequesterHandle?,
    onEvent: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(865627079)
    // Five slots: buttonConfig 2/4, primary requester 16/32, secondary 128/256, close requester
    // 1024/2048 and onEvent 8192/16384. In each pair, the higher value means changed.
    val dirty = changed or (if (composer.changedInstance(buttonConfig)) 4 else 2) or
        (if (composer.changed(primaryButtonFocusRequester)) 32 else 16) or
        (if (composer.changed(secondaryButtonFocusRequester)) 256 else 128) or
        (if (composer.changed(closeButtonRequester)) 2048 else 1024) or
        (if (composer.changedInstance(onEvent)) 16384 else 8192)
    // 9362 = 8192 + 1024 + 128 + 16 + 2, so the body is skippable only when all five inputs came
    // back unchanged and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // Composer.Empty marks a remembered slot that has never been written. Each remember step
        // below compares against it.
        val empty = Composer.Empty
        if (buttonConfig is BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons) {
            composer.startReplaceGroup(913096207)
            // Column layout node holding both buttons
            val measurePolicy: ColumnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // The column is built on a bare Modifier, so its size depends only on its children.
            val emptyModifier = Modifier
            val materialized: UiState = androidx.compose.ui.b_2.c(composer, emptyModifier)
            val constructor = androidx.compose.ui.node.d_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d_2.d)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
            if (composer.inserting) {
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.initialize(composer, androidx.compose.ui.node.d_2.g)
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d_2.c)
            // A null requester means that button is not shown at all. Only an empty group is
            // emitted, while the spacer below is still emitted.
            if (primaryButtonFocusRequester == null) {
                composer.startReplaceGroup(884556815)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(884556816)
                val primaryText = buttonConfig.primaryButtonText
                // The focus-change lambda captures the close and secondary requesters. It is
                // rebuilt only when either of those slots reports changed (2048 or 256).
                val focusLinksChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
                // Remembered values are read positionally within the group. The order of these
                // remember steps must stay the same between compositions, or slots would be read
                // as the wrong type.
                var rememberedValue: Any? = composer.rememberedValue()
                if (focusLinksChanged || rememberedValue === empty) {
                    rememberedValue = FocusLinkLambda(closeButtonRequester, secondaryButtonFocusRequester, 5)
                    composer.updateRememberedValue(rememberedValue)
                }
                val primaryButtonStartFocusChanged = rememberedValue as Function1<*, *>
                // The click lambda wraps onEvent. It is rebuilt only when onEvent reports changed,
                // which is 16384 in its slot.
                val onEventChanged = (dirty and 0xe000) == 16384
                var rememberedValue2: Any? = composer.rememberedValue()
                if (onEventChanged || rememberedValue2 === empty) {
                    rememberedValue2 = EventClickLambda(9, onEvent)
                    composer.updateRememberedValue(rememberedValue2)
                }
                renderButton(
                    primaryText,
                    primaryButtonFocusRequester,
                    primaryButtonStartFocusChanged,
                    rememberedValue2 as Function0<*>,
                    composer,
                    dirty and 0x70
                )
                composer.endReplaceGroup()
            }
            // A 16-unit gap between the two buttons, emitted whether or not either button is
            // present.
            LayoutModifiers.spacer(composer, SizeKt.height(emptyModifier, 16f))
            if (secondaryButtonFocusRequester == null) {
                composer.startReplaceGroup(885492302)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(885492303)
                val secondaryText = buttonConfig.secondaryButtonText
                // The secondary button's focus lambda captures the primary and close requesters,
                // so their slots (32 and 2048) trigger a rebuild.
                val focusLinksChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32)
                var rememberedValue3: Any? = composer.rememberedValue()
                if (focusLinksChanged || rememberedValue3 === empty) {
                    rememberedValue3 = FocusLinkLambda(primaryButtonFocusRequester, closeButtonRequester, 6)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val secondaryButtonStartFocusChanged = rememberedValue3 as Function1<*, *>
                val onEventChanged = (dirty and 0xe000) == 16384
                var rememberedValue4: Any? = composer.rememberedValue()
                if (onEventChanged || rememberedValue4 === empty) {
                    rememberedValue4 = EventClickLambda(10, onEvent)
                    composer.updateRememberedValue(rememberedValue4)
                }
                renderButton(
                    secondaryText,
                    secondaryButtonFocusRequester,
                    secondaryButtonStartFocusChanged,
                    rememberedValue4 as Function0<*>,
                    composer,
                    dirty shr 3 and 0x70
                )
                composer.endReplaceGroup()
            }
            // Closes the column that holds both buttons and the spacer.
            composer.endNode()
            composer.endReplaceGroup()
        } else if (buttonConfig is BaseQrCodeButtonConfigurationUi.PrimaryButton) {
            // With a single button, no column node is created. The button is emitted directly into
            // the caller's layout.
            composer.startReplaceGroup(914976667)
            if (primaryButtonFocusRequester == null) {
                composer.startReplaceGroup(914976666)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(914976667)
                val primaryText = buttonConfig.primaryButtonText
                // Only the close requester is captured by this focus lambda, so only its slot is
                // checked.
                val closeChanged = (dirty and 0x1c00) == 2048
                var rememberedValue5: Any? = composer.rememberedValue()
                if (closeChanged || rememberedValue5 === empty) {
                    rememberedValue5 = SingleFocusLinkLambda(closeButtonRequester, 4)
                    composer.updateRememberedValue(rememberedValue5)
                }
                val primaryButtonStartFocusChanged2 = rememberedValue5 as Function1<*, *>
                val onEventChanged = (dirty and 0xe000) == 16384
                var rememberedValue6: Any? = composer.rememberedValue()
                if (onEventChanged || rememberedValue6 === empty) {
                    rememberedValue6 = EventClickLambda(11, onEvent)
                    composer.updateRememberedValue(rememberedValue6)
                }
                renderButton(
                    primaryText,
                    primaryButtonFocusRequester,
                    primaryButtonStartFocusChanged2,
                    rememberedValue6 as Function0<*>,
                    composer,
                    dirty and 0x70
                )
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else if (buttonConfig == BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration) {
            composer.startReplaceGroup(915576889)
            composer.endReplaceGroup()
        } else {
            // Any other button configuration type throws here.
            throw ComposeSupport.noWhenBranchMatched(composer, -1356020820, false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope: RecomposeScope? = composer.endRestartGroup()
    if (scope != null) {
        // The restart block re-invokes with the same configuration, all three requesters, onEvent
        // and the caller's original bits.
        scope.block = ButtonsRestartLambda(
            buttonConfig,
            primaryButtonFocusRequester,
            secondaryButtonFocusRequester,
            closeButtonRequester,
            onEvent,
            changed
        )
    }
}

fun renderIcon(
    layoutScope: ConstraintLayoutScope,
    qrCodeIconConfig: BaseQrCodeIconConfigurationUi,
    iconReference: ConstrainedLayoutReference,
    composer: Composer,
    changed: Int
) {
    // The same center alignment is used for the QR image and for the loading box.
    val center: Alignment = Alignments.Center
    composer.startRestartGroup(489477520)
    // Slots: layoutScope 2/4, qrCodeIconConfig 16/32, iconReference 128/256.
    val dirty = changed or (if (composer.changedInstance(layoutScope)) 4 else 2) or
        (if (composer.changedInstance(qrCodeIconConfig)) 32 else 16) or
        (if (composer.changed(iconReference)) 256 else 128)
    // 146 = 128 + 16 + 2, so the body is skipped only when scope, config and reference all
    // reported unchanged and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val empty = Composer.Empty
        val emptyModifier = Modifier
        if (qrCodeIconConfig is BaseQrCodeIconConfigurationUi.QrIcon) {
            composer.startReplaceGroup(611063785)
            val bitmap: Bitmap = qrCodeIconConfig.qrCode
            // A new image bitmap wrapper is made on every execution of this branch, around the
            // configuration's Bitmap.
            val imageBitmap = AndroidImageBitmap(bitmap)
            // The modifier chain applies padding, then the fixed QR size, then a rounded-corner
            // clip using AppDimens.cornerRadius.
            val modifier: UiState = ClipModifiers.clip(
                SizeKt.size(
                    LayoutModifiers.padding(emptyModifier, 0.0f, 0.0f, 102f, 0.0f, 11),
                    QrCodeDimens.qrSize
                ),
                RoundedCornerShapes.roundedCornerShape(AppDimens.cornerRadius)
            )
            // Remembered with no key, so the same constraint block is reused for as long as this
            // group exists.
            var rememberedValue: Any? = composer.rememberedValue()
            if (rememberedValue === empty) {
                rememberedValue = ConstraintLambda(15)
                composer.updateRememberedValue(rememberedValue)
            }
            val constrainBlock = rememberedValue as Function1<*, *>
            // Attaches the modifier to iconReference inside the constraint layout scope. The same
            // reference is used by the loading branch.
            val constrainedModifier: UiState = layoutScope.constrainAs(modifier, iconReference, constrainBlock)
            // The painter is rebuilt only when the composer reports the image bitmap as changed.
            // Otherwise the remembered painter is drawn again.
            val bitmapChanged = composer.changed(imageBitmap)
            var rememberedPainter: Any? = composer.rememberedValue()
            if (bitmapChanged || rememberedPainter === empty) {
                rememberedPainter = androidx.compose.ui.graphics.painter.BitmapPainter(imageBitmap)
                composer.updateRememberedValue(rememberedPainter)
            }
            // The image has a null content description and is centered. It is scaled with Fit at
            // full alpha.
            FoundationComposables.image(
                rememberedPainter as Painter,
                null,
                constrainedModifier,
                center,
                ContentScales.Fit,
                1.0f,
                composer,
                56,
                0
            )
            composer.endReplaceGroup()
        } else if (qrCodeIconConfig == BaseQrCodeIconConfigurationUi.QrIconLoading) {
            composer.startReplaceGroup(611666952)
            val modifier2: UiState = SizeKt.size(
                LayoutModifiers.padding(emptyModifier, 0.0f, 0.0f, 102f, 0.0f, 11),
                QrCodeDimens.qrSize
            )
            var rememberedValue: Any? = composer.rememberedValue()
            if (rememberedValue === empty) {
                rememberedValue = ConstraintLambda(14)
                composer.updateRememberedValue(rememberedValue)
            }
            val constrainBlock = rememberedValue as Function1<*, *>
            val constrainedModifier: UiState = layoutScope.constrainAs(modifier2, iconReference, constrainBlock)
            // Box layout node holding the loading indicator
            val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
            val keyHash = composer.compositeKeyHashCode
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: UiState = androidx.compose.ui.b_2.c(composer, constrainedModifier)
            val constructor = androidx.compose.ui.node.d_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d_2.d)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
            if (composer.inserting) {
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.initialize(composer, androidx.compose.ui.node.d_2.g)
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d_2.c)
            // The loading indicator is the only child of the box node opened above.
            LoadingIndicators.loadingIndicator(null, 0L, composer, 0, 3)
            composer.endNode()
            composer.endReplaceGroup()
        } else if (qrCodeIconConfig == BaseQrCodeIconConfigurationUi.NonIcon) {
            // NonIcon emits an empty group, so nothing is placed at iconReference.
            composer.startReplaceGroup(612189302)
            composer.endReplaceGroup()
        } else {
            throw ComposeSupport.noWhenBranchMatched(composer, -2058499878, false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope: RecomposeScope? = composer.endRestartGroup()
    if (scope != null) {
        // The restart block captures the original changed bits together with the scope, config and
        // reference.
        scope.block = ContentLambda(changed, 6, layoutScope, qrCodeIconConfig, iconReference)
    }
}

fun renderScreen(
    modifier: UiState,
    config: BaseQrCodeScreenConfigurationUi,
    contentPadding: PaddingValuesImpl,
    onEvent: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-62578670)
    // modifier and contentPadding get the constant bits 6 and 0x180 without a composer comparison.
    // Only config (16/32) and onEvent (1024/2048) are actually compared.
    val dirty = changed or 6 or (if (composer.changedInstance(config)) 32 else 16) or 0x180 or
        (if (composer.changedInstance(onEvent)) 2048 else 1024)
    val padding: PaddingValuesImpl
    val restartModifier: UiState
    // With the constant bits, the result equals 1170 only when config and onEvent are unchanged.
    // For example, a new config instance gives 32 instead of 16, so the body runs.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // On this path, fixed padding values replace contentPadding. The caller's contentPadding
        // is used only on the skip path, for the restart block.
        padding = LayoutModifiers.paddingValues(0.0f, 32f, 40f, 0.0f, 9)
        // Holders filled below and read by the constraint layout content
        val primaryButtonFocusRequester = Ref.ObjectRef<FocusRequesterHandle>()
        val secondaryButtonFocusRequester = Ref.ObjectRef<FocusRequesterHandle>()
        val closeButtonRequester = Ref.ObjectRef<FocusRequesterHandle>()
        val buttonConfig: BaseQrCodeButtonConfigurationUi = config.buttonConfig
        val empty = Composer.Empty
        // PrimaryButton fills only the primary requester, PrimaryAndSecondaryButtons fills primary
        // then secondary, and NoButtonsConfiguration fills none.
        if (buttonConfig is BaseQrCodeButtonConfigurationUi.PrimaryButton) {
            composer.startReplaceGroup(-264846142)
            val rememberedValue: Any? = composer.rememberedValue()
            // A requester already in the remembered slot is reused. Otherwise the factory is asked
            // for one, so focus identity survives recomposition.
            primaryButtonFocusRequester.element = (if (rememberedValue === empty)
                FocusRequesterFactory.createRemembered(composer) else rememberedValue) as FocusRequesterHandle
            composer.endReplaceGroup()
        } else if (buttonConfig is BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons) {
            composer.startReplaceGroup(-264692227)
            val rememberedValue: Any? = composer.rememberedValue()
            primaryButtonFocusRequester.element = (if (rememberedValue === empty)
                FocusRequesterFactory.createRemembered(composer) else rememberedValue) as FocusRequesterHandle
            val rememberedValue2: Any? = composer.rememberedValue()
            secondaryButtonFocusRequester.element = (if (rememberedValue2 === empty)
                FocusRequesterFactory.createRemembered(composer) else rememberedValue2) as FocusRequesterHandle
            composer.endReplaceGroup()
        } else if (buttonConfig == BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration) {
            composer.startReplaceGroup(-264483442)
            composer.endReplaceGroup()
        } else {
            throw ComposeSupport.noWhenBranchMatched(
                composer,
                -8545947,
                false
            )
        }
        // The close requester is created only when the configuration shows a close button.
        if (config.isShowingCloseButton) {
            composer.startReplaceGroup(-264433811)
            val rememberedValue: Any? = composer.rememberedValue()
            closeButtonRequester.element = (if (rememberedValue === empty)
                FocusRequesterFactory.createRemembered(composer) else rememberedValue) as FocusRequesterHandle
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-264369424)
            composer.endReplaceGroup()
        }
        val backgroundColor = ColorResources.colorResource(R.color.black_400, composer)
        val shape: Shape = ColorUtils.rectangleShape
        val emptyModifier = Modifier
        // The root layout modifier is a black_400 background with a rectangle shape on a bare
        // Modifier.
        val layoutModifier: UiState = FoundationComposables.background(emptyModifier, backgroundColor, shape)
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        // The current density is read here and used only when the measurer is first created.
        val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as Density
        val rememberedMeasurer: Any? = composer.rememberedValue()
        // The measurer, layout scope and constraint set are each created once and then reused from
        // their remembered slots.
        val measurer = (if (rememberedMeasurer === empty)
            ComposeSupport.createMeasurer(density, composer) else rememberedMeasurer) as androidx.constraintlayout.compose.Measurer2
        val rememberedScope: Any? = composer.rememberedValue()
        val constraintScope = (if (rememberedScope === empty)
            ComposeSupport.createLayoutScope(composer) else rememberedScope) as ConstraintLayoutScope
        var rememberedRemeasure: Any? = composer.rememberedValue()
        if (rememberedRemeasure === empty) {
            rememberedRemeasure = androidx.compose.runtime.f_2.i(false)
            composer.updateRememberedValue(rememberedRemeasure)
        }
        // Remembered once and shared by the measure policy and the helpers-changed lambda.
        val remeasureRequesterState = rememberedRemeasure as MutableState<*>
        val rememberedConstraintSet: Any? = composer.rememberedValue()
        val constraintSet = (if (rememberedConstraintSet === empty)
            ComposeSupport.createConstraintSet(constraintScope, composer) else rememberedConstraintSet) as androidx.constraintlayout.compose.ConstraintSetForInlineDsl
        var rememberedTracker: Any? = composer.rememberedValue()
        if (rememberedTracker === empty) {
            // Created with neverEqualPolicy, so writing Unit again still counts as a change. The
            // content lambda and the measure policy share this tracker.
            rememberedTracker = androidx.compose.runtime.f_2.h(Unit, Markers.neverEqualPolicy)
            composer.updateRememberedValue(rememberedTracker)
        }
        val contentTracker = rememberedTracker as MutableState<*>
        // The measure policy is rebuilt when the measurer instance changes.
        val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
        var rememberedPolicy: Any? = composer.rememberedValue()
        if (policyChanged || rememberedPolicy === empty) {
            rememberedPolicy = ConstraintMeasurePolicy(
                contentTracker,
                measurer,
                constraintSet,
                remeasureRequesterState,
                7
            )
            composer.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as MeasurePolicy
        var rememberedHelpersChanged: Any? = composer.rememberedValue()
        if (rememberedHelpersChanged === empty) {
            // Remembered once, with the remeasure state and constraint set. It reaches the content
            // as onHelpersChanged.
            rememberedHelpersChanged =
                `TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$3`(
                    remeasureRequesterState,
                    constraintSet
                )
            composer.updateRememberedValue(rememberedHelpersChanged)
        }
        val onHelpersChanged = rememberedHelpersChanged as Function0<*>
        val measurerChanged = composer.changedInstance(measurer)
        var rememberedSemantics: Any? = composer.rememberedValue()
        // The semantics lambda captures the measurer, so it is rebuilt together with it.
        if (measurerChanged || rememberedSemantics === empty) {
            rememberedSemantics =
                `TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$4`(measurer)
            composer.updateRememberedValue(rememberedSemantics)
        }
        // The layout receives the semantics-wrapped background modifier, the content lambda and
        // the shared measure policy. The content captures config, the requester holders, padding
        // and onEvent.
        androidx.compose.ui.layout.e_2.a(
            SemanticsModifiers.semantics(
                layoutModifier,
                rememberedSemantics as Function1<*, *>
            ),
            ComposableLambdas.rememberComposableLambda(
                1200550679,
                `TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$5`(
                    contentTracker,
                    constraintScope,
                    onHelpersChanged,
                    config,
                    closeButtonRequester,
                    primaryButtonFocusRequester,
                    padding,
                    onEvent,
                    secondaryButtonFocusRequester
                ),
                composer
            ),
            measurePolicy,
            composer,
            48
        )
        composer.endReplaceGroup()
        // After executing, the restart block receives a bare Modifier and the computed padding.
        // After a skip, it receives the caller's modifier and contentPadding.
        restartModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
        padding = contentPadding
    }
    val scope: RecomposeScope? = composer.endRestartGroup()
    if (scope != null) {
        // The restart block re-invokes with the chosen modifier and padding, config, onEvent and
        // the caller's original changed bits.
        scope.block = ScreenRestartLambda(restartModifier, config, padding, onEvent, changed, 4)
    }
}
