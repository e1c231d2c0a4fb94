/*
 * The composable body of an info dialog with buttons, drawn inside a constraint layout scope. Each
 * run reads one config snapshot, keys a focus effect on the buttons, and may draw a background
 * image and a close button. It then emits a column that holds the text, a spacer, the button row
 * and an optional progress indicator. The icon and the footer are emitted after the column, and
 * the footer is constrained against the column's reference. Focus handles are shared through
 * ObjectRef cells, and their elements are read during composition, so a later assignment only
 * takes effect after recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.selletix.presentation.tv.core.xml.base.dialog.info

import app.ui.compose5.ComposeComponents
import com.google.android.gms.internal.measurement.x4_2
import app.compose.layout.ConstraintLambda
import androidx.constraintlayout.compose.ConstraintLayoutScope as ModifierScope
import app.ui.Background
import app.ui.DialogCloseAction
import app.ui.Icon
import app.ui.InfoWithButtonScreenConfig
import dialogmodel.Loading
import app.formatting.BiasConstraintLambda
import dialogs.ClickAdapter
import app.formatting.EdgeConstraintLambda
import app.formatting.then
import app.formatting.throwNoWhenBranch
import app.formatting.TvCloseIconLambda
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import images.AssetInfoRowPreviewCreator
import kotlin.jvm.internal.Ref
import layout.ColumnPolicy
import layout.EdgePadding
import compose.layout.HorizontalAlignment
import layout.LayoutModifiers
import layout.Sizes
import loading.LanguageNameFormatter
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.MutableState as MutableValue
import app.ui.compose4.RecomposeUtil
import ui.ConstraintAlignment
import ui.ContentLayoutDefaults
import app.ui.modifier.ModifierCompanion as EmptyModifier

class TvBaseInfoButtonContent(
    private val expandedState: MutableValue<Unit>,
    private val scope: ModifierScope,
    private val onDismiss: Function0<Unit>,
    private val uiState: InfoWithButtonScreenConfig,
    private val retryFocusHandle: Ref.ObjectRef<FocusRequesterHandle>,
    private val contentAlignment: ConstraintAlignment,
    private val popupHandle: Ref.ObjectRef<FocusRequesterHandle>,
    private val buttonAlignment: EdgePadding,
    private val contentFocusHandle: Function1<FocusRequesterHandle, Unit>,
    private val imageFocusHandle: Ref.ObjectRef<FocusRequesterHandle>,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        val startAlignment = ContentLayoutDefaults.start
        // When the changed bits equal 2 and the composer allows skipping, the body is not run and
        // the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        expandedState.then(Unit, scope)
        // This opens the replace group that the final endReplaceGroup closes, so all four refs and
        // everything below belong to it.
        composer.startReplaceGroup(1915739451)
        val refs = scope.refs()
        val refScope = refs.owner as ModifierScope
        val buttonRef = refScope.createRef()
        val columnRef = refScope.createRef()
        val iconRef = refScope.createRef()
        val footerRef = refScope.createRef()
        val config = uiState
        val buttons = config.buttons
        val icon = config.icon
        val showCloseButton = config.showCloseButton
        val background = config.background
        val loadingState = config.loadingState
        // The effect is keyed on buttons, so a new button list restarts it. It waits one frame,
        // then requests focus on popupHandle's element, and does nothing if that element is null.
        RecomposeUtil.launchedEffect(composer, buttons) { TvBaseInfoPopupEffect(popupHandle) }
        // Each branch opens its own replace group with a distinct key, even when it emits nothing,
        // so switching branches replaces the slot contents instead of reusing another branch's
        // state.
        if (background is Background) {
            composer.startReplaceGroup(1915959922)
            AssetInfoRowPreviewCreator.render(
                "https://cdn.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/catfish/thankupage.jpg",
                null,
                Sizes.fillWidth,
                composer,
                1573296,
                4024,
            )
            composer.endReplaceGroup()
        } else if (background != DialogCloseAction.INSTANCE) {
            throw throwNoWhenBranch(composer, 1447274103, false)
        } else {
            composer.startReplaceGroup(1916260219)
            composer.endReplaceGroup()
        }
        val emptyMarker = ComposeContext.Empty
        val modifierRoot = EmptyModifier.INSTANCE
        if (showCloseButton) {
            composer.startReplaceGroup(1447292138)
            // The close button appears only when showCloseButton is true and retryFocusHandle
            // holds a requester, and that requester is handed to the button.
            if (retryFocusHandle.element == null) {
                composer.startReplaceGroup(1916383319)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1916383320)
                val paddedModifier = LayoutModifiers.padding(modifierRoot, buttonAlignment)
                // This value is remembered with no key, so the edge lambda is stored on first
                // composition and reused on every later pass.
                var edgeBlock = composer.rememberedValue()
                if (edgeBlock == emptyMarker) {
                    edgeBlock = EdgeConstraintLambda.SecondaryInstance
                    composer.updateRememberedValue(edgeBlock)
                }
                val buttonModifier = ModifierScope.constrainAs(paddedModifier, buttonRef, edgeBlock as Function1<*, *>)
                val focusHandle = retryFocusHandle.element
                val tvCloseIconLambda = TvCloseIconLambda(imageFocusHandle, popupHandle, 1)
                val onFocusChange = contentFocusHandle
                val changedFocus = composer.changed(onFocusChange)
                var clickAdapter = composer.rememberedValue()
                // ClickAdapter is rebuilt only when contentFocusHandle changes or nothing is
                // stored yet.
                if (changedFocus || clickAdapter == emptyMarker) {
                    clickAdapter = ClickAdapter(1, onFocusChange)
                    composer.updateRememberedValue(clickAdapter)
                }
                ComposeComponents.closeButton(
                    buttonModifier,
                    8.0f,
                    focusHandle,
                    tvCloseIconLambda,
                    clickAdapter as Function0<*>,
                    composer,
                    48,
                )
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1917382109)
            composer.endReplaceGroup()
        }
        val hasIcon = icon is Icon
        val alignment = contentAlignment
        // An icon forces the column to start alignment, whatever contentAlignment is.
        val columnAlignment = if (hasIcon) startAlignment else alignment
        // Text alignment code: start when there is an icon or the content starts, end for end, otherwise center.
        val textAlign = if (hasIcon) 5 else {
            // For example, with no icon and contentAlignment equal to ContentLayoutDefaults.end,
            // this test passes and the next one yields 6.
            if (alignment != startAlignment) {
                if (alignment == ContentLayoutDefaults.end) {
                    6
                } else {
                    3
                }
            } else {
                5
            }
        }
        // Without an icon the edge values are 102, 26, 102, 26. With an icon the third value drops
        // to 38.
        val paddingModifier = LayoutModifiers.paddingEdges(
            modifierRoot,
            102.0f,
            26.0f,
            if (hasIcon) 38.0f else 102.0f,
            26.0f
        )
        // The non-short-circuit or makes all three changed checks run on every pass, so each
        // stored comparison value stays current. A change in any of them rebuilds
        // BiasConstraintLambda.
        val changedRef4 = composer.changedFlag(hasIcon) or composer.changed(iconRef) or composer.changed(alignment)
        var constraintLambda = composer.rememberedValue()
        if (changedRef4 || constraintLambda == emptyMarker) {
            constraintLambda = BiasConstraintLambda(hasIcon, iconRef, alignment)
            composer.updateRememberedValue(constraintLambda)
        }
        val columnModifier = ModifierScope.constrainAs(paddingModifier, columnRef, constraintLambda as Function1<*, *>)
        val measurePolicy = ColumnPolicy.create(HorizontalAlignment.top, columnAlignment, composer, 0)
        val keyHash = composer.compoundKeyHash
        // This folds the upper 32 bits of the key hash into the lower bits before narrowing to
        // Int.
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.b_2.c(composer, columnModifier)
        val nodeFactory = androidx.compose.ui.node.d_2.b
        // Emits the column node and applies its measure policy, locals, key hash and modifier.
        composer.startReusableNode()
        // A new node is created on first insertion. On recomposition the existing node is reused,
        // and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RecomposeUtil.update(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
        RecomposeUtil.update(composer, locals, androidx.compose.ui.node.d_2.d)
        RecomposeUtil.updateKeyHash(composer, compositeKey, androidx.compose.ui.node.d_2.f)
        RecomposeUtil.updateHook(composer, androidx.compose.ui.node.d_2.g)
        RecomposeUtil.update(composer, materializedModifier, androidx.compose.ui.node.d_2.c)
        // Everything from here to endNode is a child of the column: the text with the computed
        // alignment code, a spacer of height 20, the buttons and the optional progress indicator.
        x4_2.b(null, config.text, textAlign, composer, 0, 1)
        val spacer = Sizes.height(modifierRoot, 20.0f)
        LayoutModifiers.spacer(composer, spacer)
        // The focus handles are passed as their current element values, which are null if they
        // have not been assigned yet.
        android.support.v4.media.session.b_2.i(
            buttons,
            popupHandle.element,
            imageFocusHandle.element,
            retryFocusHandle.element,
            contentFocusHandle,
            composer,
            0,
        )
        // The progress indicator is emitted only while loadingState is Loading. Any other state
        // opens an empty group.
        if (loadingState is Loading) {
            composer.startReplaceGroup(1669267955)
            LanguageNameFormatter.progress(null, 0L, composer, 0, 3)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1669317927)
            composer.endReplaceGroup()
        }
        // Closing the column node here means the calls that follow emit outside the column.
        composer.endNode()
        android.support.v4.media.session.b_2.j(scope, icon, iconRef, composer, 8)
        // The footer constraint lambda depends only on columnRef and is rebuilt when that ref
        // changes.
        val changedRef3 = composer.changed(columnRef)
        var constraintLambda2 = composer.rememberedValue()
        if (changedRef3 || constraintLambda2 == emptyMarker) {
            constraintLambda2 = ConstraintLambda(columnRef, 6)
            composer.updateRememberedValue(constraintLambda2)
        }
        val footerModifier = ModifierScope.constrainAs(modifierRoot, footerRef, constraintLambda2 as Function1<*, *>)
        android.support.v4.media.session.b_2.g(footerModifier, config.footer, composer, 0)
        // This closes the group opened before the refs were created. Without it, the groups in the
        // slot table would not balance.
        composer.endReplaceGroup()
        return
    }
}
