/*
 * Builds the composable body of an info dialog inside a constraint layout. It first creates three
 * constraint references, then emits a focus button if one is needed, then opens a layout node that
 * holds the title, the message actions and an optional loading call, and finally adds the footer
 * outside that node. The focus requesters live in Ref.ObjectRef holders, which are read at
 * composition time and may be null. Remembered lambdas are rebuilt only when their inputs change.
 * Each branch opens and closes its own replace group, so the group structure stays the same on
 * every path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.compose.ui.focus.FocusRequester
import com.google.android.gms.internal.measurement.x4_2
import dialog.InfoDialogParts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import f0.c_2
import f0.q_2
import infodialog.ButtonConstraints
import app.tv.cards.ClickLambda
import infodialog.ColumnConstraintsLambda
import app.formatting.then
import infodialog.FocusRefsLambda
import infomodel.CompactInfo
import infomodel.InfoDialogUiState
import infomodel.Loading
import kotlin.jvm.internal.Ref
import components.TvButtons
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import x3.i_2
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The three Ref holders are dereferenced on each composition and not captured as values, so a
 * requester assigned after construction is still picked up.
 */
class TvBaseInfoContentLambda(
    val expandedState: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val dismissAction: Function0<Unit>,
    val dialogState: InfoDialogUiState,
    val contentRef: Ref.ObjectRef<Any?>,
    val buttonRef: Ref.ObjectRef<Any?>,
    val onClick: Function1<Any?, Unit>,
    val iconRef: Ref.ObjectRef<Any?>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Nothing changed: skip the whole group
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        expandedState.then(Unit, constraintScope)
        composer.startReplaceGroup(-1301806055)

        // The refs below are created from this cast result, not from constraintScope itself.
        val layoutScope = constraintScope.c().B as ConstraintLayoutScope

        // The three results differ only by call order, so swapping these lines swaps which later
        // constraint uses which reference.
        val constraintContentRef = layoutScope.b()
        val constraintIconRef = layoutScope.b()
        val constraintButtonRef = layoutScope.b()

        // Requests focus on the stored focus requester once composed
        e1.n_2.f(composer, Unit) {
            val focusRequester = buttonRef.element as FocusRequester?
            if (focusRequester != null) {
                focusRequester.requestFocus()
            }
        }

        val empty = androidx.compose.runtime.Composer.Empty
        if (dialogState.showButton) {
            composer.startReplaceGroup(1897673889)
            // The button is emitted only when showButton is true and contentRef already holds a
            // requester; otherwise an empty group keeps the slot table consistent.
            if (contentRef.element as FocusRequester? == null) {
                composer.startReplaceGroup(-1301651584)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1301651583)
                // ButtonConstraints.INSTANCE has no inputs, so it is stored once and never
                // rebuilt.
                var toggleWidth = composer.rememberedValue()
                if (toggleWidth === empty) {
                    toggleWidth = ButtonConstraints.INSTANCE
                    composer.updateRememberedValue(toggleWidth)
                }
                val row = i_2(constraintContentRef, toggleWidth as (Any?) -> Unit)
                val epgDash = contentRef.element as FocusRequester
                val epgDashColor = FocusRefsLambda(iconRef, buttonRef, 0)
                val onClickSet = onClick

                // The ClickLambda wrapper is rebuilt on first composition or when onClick changes;
                // otherwise the remembered one is reused.
                val len = composer.changed(onClickSet)
                var r0 = composer.rememberedValue()
                if (len || r0 === empty) {
                    r0 = ClickLambda(0, onClickSet)
                    composer.updateRememberedValue(r0)
                }
                TvButtons.focusButton(row, 6.0f, epgDash, epgDashColor, r0 as () -> Unit, composer, 48)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1300704688)
            composer.endReplaceGroup()
        }

        // For example, a CompactInfo state gives Alignment.Start and 28f, while any other infoType
        // gives CenterHorizontally and 50f.
        val horizontalBias = if (dialogState.infoType is CompactInfo) Alignment.Start else Alignment.CenterHorizontally

        val innerWidth = if (dialogState.infoType is CompactInfo) 28f else 50f

        val modifier = c_2.p(
            androidx.compose.ui.Modifier,
            50.0f,
            12f,
            innerWidth,
            12f
        )

        // block is rebuilt when the compact flag or the button reference changes, so the icon
        // constraints follow the current infoType.
        val id = dialogState.infoType is CompactInfo
        val bool = composer.changed(id)
        val len2 = composer.changed(constraintButtonRef)
        var block = composer.rememberedValue()
        if (bool || len2 || block === empty) {
            block = ColumnConstraintsLambda(id, constraintButtonRef, 0)
            composer.updateRememberedValue(block)
        }
        val rest: Modifier = ConstraintLayoutScope.a(modifier, constraintIconRef, block as (Any?) -> Unit)

        val zStack = androidx.compose.foundation.layout.Arrangement.Top
        val layout = q_2.a(zStack, horizontalBias, composer, 0)

        // Emit the column layout node
        val compoundKey = composer.compositeKeyHashCode
        // Folds the 64-bit key into an Int by XORing its high and low halves: a key of
        // 0x1_0000_0002 gives 1 xor 2 = 3.
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.b_2.c(composer, rest)
        val factory = androidx.compose.ui.node.d_2.b
        composer.startReusableNode()
        // A node is created only while inserting; on recomposition the existing node is reused,
        // and the calls below pass it the policy, locals, key and materialized modifier.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        e1.n_2.v(composer, layout, androidx.compose.ui.node.d_2.e)
        e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
        e1.n_2.o(composer, keyHash, androidx.compose.ui.node.d_2.f)
        e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
        e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)

        x4_2.b(
            null,
            dialogState.title,
            0,
            composer,
            0,
            5
        )
        c_2.c(composer, f0.r0_2.c(androidx.compose.ui.Modifier, 30.0f))
        // A holder that is still empty here passes null through to infoActions.
        val first = buttonRef.element as FocusRequester?
        val second = iconRef.element as FocusRequester?
        val third = contentRef.element as FocusRequester?

        InfoDialogParts.infoActions(
            dialogState.message,
            first,
            second,
            third,
            onClick,
            composer,
            0
        )
        // The loading call is emitted only for the Loading state; the empty else group gives both
        // branches a matching group.
        if (dialogState.loadingState is Loading) {
            composer.startReplaceGroup(-454692590)
            pm0.l_2.c(null, 0L, composer, 0, 3)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-454642618)
            composer.endReplaceGroup()
        }
        // Closes the node opened above, so the calls from the title through loading are its
        // children and the footer is placed outside it.
        composer.endNode()
        InfoDialogParts.infoFooter(constraintScope, dialogState.infoType, constraintButtonRef, composer, 8)
        // Pairs with the group opened before the refs were created; every non-skipped path must
        // reach it.
        composer.endReplaceGroup()
    }
}
