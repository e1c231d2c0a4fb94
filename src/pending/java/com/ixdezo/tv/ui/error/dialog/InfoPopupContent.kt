/*
 * Composes the info popup body inside a ConstraintLayout scope: a column holds the title and
 * message above a confirm button row, an error icon sits beside it, and an action button appears
 * only when actionSlot is not null. Three refs from the child scope tie these parts together: the
 * column is constrained against messageRef, the icon is placed at messageRef and the action button
 * at actionRef. Focus requesters for the confirm button, the title and the action are kept across
 * recompositions and shared by the key handler and the focus properties, and a one-time effect
 * moves focus to the confirm button. Remembered values are read slot by slot, so the calls must
 * keep their order.
 */
package com.ixdezo.tv.ui.error.dialog

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import concurrency.CoroutineHost
import androidx.constraintlayout.compose.ConstraintLayoutScope as LayoutScope
import constraintblocks.ReferenceConstraintBlock
import app.theme.SpacingToken
import app.theme.TileSizes
import focus.FocusModifiers
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import app.tv.support.AppHelpers
import layout.Arrangements
import layoutkit.ColumnPolicies
import layout.Paddings
import layoutkit.RowPolicies
import layoutkit.Sizing
import app.payment.ui.ConstrainEdges
import app.payment.ui.FocusKeyHandler
import app.payment.ui.FocusPropertiesBlock
import runtime.ComposeOps
import runtime.Sentinels
import runtime.SlotComposer
import androidx.compose.runtime.MutableState as StateCell
import screens.ScreenRenderer
import text.TextColors
import ui.Alignments
import app.ui.modifier.ModifierCompanion as EmptyModifier
import app.formatting.then

/**
 * Composable lambda object whose invoke receives the composer and the changed bitmask.
 */
class InfoPopupContent(
    private val visibleState: StateCell<Unit>,
    private val layoutScope: LayoutScope,
    private val titleSlot: () -> Unit,
    private val actionSlot: (() -> Unit)?,
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val buttonSlot: () -> Unit,
) : Function2<SlotComposer, Int, Unit> {

    override fun invoke(composer: SlotComposer, changed: Int): Unit {
        // Only the low two bits of changed decide skipping. For example, changed 2 or 6 gives 2,
        // and the body is skipped only if the composer also reports isSkipping; any other value
        // recomposes.
        val skipBits = changed and 3
        if (skipBits != 2 || !composer.isSkipping()) {
            val visibleState = visibleState
            val layoutScope = layoutScope
            val actionSlot = actionSlot
            val title = title
            val message = message
            val buttonText = buttonText
            val buttonSlot = buttonSlot
            visibleState.then(Unit, layoutScope)

            composer.startGroup(1570405283)

            // The refs come from the child helper's scope, not from layoutScope itself, so the
            // constraints below all resolve within that same scope.
            val baseParent = layoutScope.childHelper().scope as LayoutScope

            // The variable named constraintSet holds a plain ref; it is the column's ref, used in
            // the constrainAs call below.
            var constraintSet = baseParent.createRef()
            var messageRef = baseParent.createRef()
            var actionRef = baseParent.createRef()

            val empty = Sentinels.EMPTY
            // Each rememberedValue call reads the next stored slot. Here three consecutive calls
            // yield the confirm, title and action requesters, and an EMPTY slot means a new
            // requester is made through AppHelpers.
            val storedConfirm = composer.rememberedValue()
            var confirmButtonFocusRequester = (if (storedConfirm === empty) AppHelpers.createFocusRequester(composer) else storedConfirm) as FocusRequesterHandle
            val storedTitle = composer.rememberedValue()
            var titleFocusRequester = (if (storedTitle === empty) AppHelpers.createFocusRequester(composer) else storedTitle) as FocusRequesterHandle
            val storedAction = composer.rememberedValue()
            var actionFocusRequester = (if (storedAction === empty) AppHelpers.createFocusRequester(composer) else storedAction) as FocusRequesterHandle

            // The column's constraint block depends on messageRef, so it is rebuilt when that ref
            // changes or when nothing is stored yet; otherwise the remembered block is reused.
            val invalidationState = composer.changed(messageRef)
            val stateValue = composer.rememberedValue()
            val invalidationCheck = invalidationState || stateValue === empty

            val lambdaObj: Any?
            if (invalidationCheck) {
                val constraintSetWrapper = ReferenceConstraintBlock(messageRef, 15)
                composer.updateRememberedValue(constraintSetWrapper)
                lambdaObj = constraintSetWrapper
            } else {
                lambdaObj = stateValue
            }
            val baseModifier = EmptyModifier.INSTANCE
            @Suppress("UNCHECKED_CAST")
            val constraintedModifier = LayoutScope.constrainAs(baseModifier, constraintSet, lambdaObj as (Any?) -> Unit)

            // Column holding the title block and the confirm button row
            val rowVerticallyCentered = Paddings.padding(constraintedModifier, 0.0f, 0.0f, SpacingToken.contentPadding, 0.0f, 11)
            // Column policy with top arrangement and start alignment: the title block stacks above
            // the button row.
            val rowArrangement = ColumnPolicies.measurePolicy(Arrangements.verticalTop, Alignments.columnStart, composer, 0)
            val compositeHash = composer.compoundKeyHash
            val compositeKeySum = (compositeHash xor (compositeHash ushr 32)).toInt()
            val localScope = composer.currentLocals()
            val rowModifier = b_2.c(composer, rowVerticallyCentered)

            val applierType = d_2.b
            // On first composition the node is created; on later passes the existing node is
            // reused, so the updates below only rewrite its properties.
            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(applierType)
            } else {
                composer.useNode()
            }

            // Writes the measure policy, current locals, the key derived from compoundKeyHash and
            // the modifier into the column node, in this order.
            ComposeOps.update(composer, rowArrangement, d_2.e)
            ComposeOps.update(composer, localScope, d_2.d)
            ComposeOps.updateKey(composer, compositeKeySum, d_2.f)
            ComposeOps.applyDeferred(composer, d_2.g)
            ComposeOps.update(composer, rowModifier, d_2.c)

            // The title block fills the full column width and shows both title and message.
            val titleMod = Sizing.fillWidth(baseModifier, 1.0f)
            ScreenRenderer.titleBlock(6, composer, title, message, titleMod)

            // Second node, a row with start arrangement and top alignment, holding only the
            // confirm button.
            val l0Arrangement = RowPolicies.measurePolicy(Arrangements.horizontalStart, Alignments.rowTop, composer, 0)
            val compositeHash2 = composer.compoundKeyHash
            val compositeKeySum2 = (compositeHash2 xor (compositeHash2 ushr 32)).toInt()
            val localScope2 = composer.currentLocals()
            val titleMod2Result = b_2.c(composer, baseModifier)

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applierType)
            } else {
                composer.useNode()
            }

            ComposeOps.update(composer, l0Arrangement, d_2.e)
            ComposeOps.update(composer, localScope2, d_2.d)
            ComposeOps.updateKey(composer, compositeKeySum2, d_2.f)
            ComposeOps.applyDeferred(composer, d_2.g)
            ComposeOps.update(composer, titleMod2Result, d_2.c)
            val size = IntrinsicSize.Min
            // Attaches the confirm requester to the button, which is the target of the launched
            // focus effect below.
            val f0cMod = FocusModifiers.focusRequester(Paddings.withDefaultPadding(baseModifier), confirmButtonFocusRequester)

            // The key handler captures actionSlot, so it is rebuilt whenever actionSlot changes;
            // it also receives all three requesters.
            val invalidCheck2 = composer.changed(actionSlot) or composer.changed(null)
            val storedHandler = composer.rememberedValue()
            val lambdaObj2: Any? = if (invalidCheck2 || storedHandler === empty) {
                val lambdaWrapper = FocusKeyHandler(actionSlot, actionFocusRequester, confirmButtonFocusRequester, titleFocusRequester)
                composer.updateRememberedValue(lambdaWrapper)
                lambdaWrapper
            } else {
                storedHandler
            }
            @Suppress("UNCHECKED_CAST")
            val constrainedMod2 = FocusModifiers.focusHandler(f0cMod, lambdaObj2 as (Any?) -> Any?)
            // Adds buttonTopPadding above the button to separate it from the title block.
            val finalMod = Paddings.padding(constrainedMod2, 0.0f, SpacingToken.buttonTopPadding, 0.0f, 0.0f, 13)
            // buttonSlot is passed through to TextColors.button together with the button text and
            // the focus-wired modifier.
            TextColors.button(buttonText, finalMod, false, 0.0f, null, 0L, 0L, null, null, null, buttonSlot, composer, 0, 1020)
            composer.startGroup(2051472838)
            composer.endGroup(false)
            // Closes the row node; the endGroup(true) further down closes the column node.
            composer.endGroup(true)

            // The effect lambda is stored once and reused, so its captured confirm requester stays
            // the one created on first composition.
            val effectKey = composer.rememberedValue()
            val effectInvalid = effectKey === empty
            val effectLambda: Any? = if (effectInvalid) {
                val effectLambdaWrapper: suspend CoroutineHost.() -> Unit = { infoPopupFocusRequestEffect(confirmButtonFocusRequester) }
                composer.updateRememberedValue(effectLambdaWrapper)
                effectLambdaWrapper
            } else {
                effectKey
            }
            @Suppress("UNCHECKED_CAST")
            ComposeOps.launchEffect(composer, Unit, effectLambda as suspend CoroutineHost.() -> Unit)

            composer.endGroup(true)
            // The icon constraints are a fixed constant, stored once and never rebuilt.
            var constrainedInnerLambda = composer.rememberedValue()
            if (constrainedInnerLambda === empty) {
                constrainedInnerLambda = ConstrainEdges.ICON_CONSTRAINTS
                composer.updateRememberedValue(constrainedInnerLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val innerContentMod = LayoutScope.constrainAs(baseModifier, messageRef, constrainedInnerLambda as (Any?) -> Unit)

            // The icon gets contentPadding at its start and iconEndPadding at its end, and is then
            // sized to TileSizes.iconSize.
            val logoImage = Sizing.size(
                Paddings.padding(innerContentMod, SpacingToken.contentPadding, 0.0f, TileSizes.iconEndPadding, 0.0f, 10),
                TileSizes.iconSize,
            )
            ScreenRenderer.icon(
                logoImage,
                android.support.v4.media.session.b_2.L(com.kyivstar.tv.nonmarket.R.drawable.ic_error_new, composer, 6),
                composer,
                64,
            )

            // Despite its name, this flag is true when actionSlot is null.
            val titleIsNull = actionSlot == null

            // The two branches use different group keys, so toggling actionSlot between null and
            // non-null swaps whole groups instead of mixing slots.
            if (titleIsNull) {
                composer.startGroup(1574705756)
                composer.endGroup(false)
            } else {
                composer.startGroup(1574705757)
                // Padding on top and at the end by contentPadding keeps the action button apart
                // from the icon and the column.
                val titleContentMod = Paddings.padding(baseModifier, 0.0f, SpacingToken.contentPadding, SpacingToken.contentPadding, 0.0f, 9)
                var titleBoxContent = composer.rememberedValue()
                if (titleBoxContent === empty) {
                    titleBoxContent = ConstrainEdges.ACTION_CONSTRAINTS
                    composer.updateRememberedValue(titleBoxContent)
                }
                @Suppress("UNCHECKED_CAST")
                val titleLayoutMod = LayoutScope.constrainAs(titleContentMod, actionRef, titleBoxContent as (Any?) -> Unit)
                var composableLambda = composer.rememberedValue()
                if (composableLambda === empty) {
                    // The focus properties block captures the confirm requester, linking the
                    // action button's focus to the confirm button.
                    composableLambda = FocusPropertiesBlock(confirmButtonFocusRequester, 0)
                    composer.updateRememberedValue(composableLambda)
                }
                @Suppress("UNCHECKED_CAST")
                ScreenRenderer.actionButton(
                    titleLayoutMod,
                    actionFocusRequester,
                    composableLambda as (Any?) -> Any?,
                    this.actionSlot,
                    composer,
                    432,
                )
                // Closes the group opened for the action branch.
                composer.endGroup(false)
            }

            // Closes the group opened at the start of the body.
            composer.endGroup(false)
            return Unit
        } else {
            // Nothing changed and the composer allows skipping, so the whole group is kept as it
            // was.
            composer.skipToGroupEnd()
            return Unit

        }
    }
}
