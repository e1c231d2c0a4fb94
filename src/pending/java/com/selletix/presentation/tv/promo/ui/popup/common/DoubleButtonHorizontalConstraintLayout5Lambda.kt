/*
 * Composable content for a horizontal row of up to two progress buttons inside a constraint
 * layout, with the second button placed against the first. Each button is composed only when its
 * text and focus reference are present (the second also needs its label and subtext). When a
 * button is left out, an empty group takes its place. Focus-link, constraint and focus-callback
 * objects are cached in the composer's remembered slots and rebuilt only when the values they
 * capture change. Focus events from either button go to a callback built from onLayout and that
 * button's focus reference.
 */
package com.selletix.presentation.tv.promo.ui.popup.common

import anchors.AnchorConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import buttons.ProgressButtons
import callbacks.FocusChangeCallback
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import constraint.LayoutScope
import focus.FocusModifiers
import focus.FocusRef
import kotlin.jvm.internal.Lambda
import layout.SizeModifiers
import layoutsupport.ContentTracker
import links.FocusLinks
import placementblocks.StartConstraints
import androidx.compose.runtime.Composer as GroupComposer
import runtime.MutableValueState
import runtime.Slots
import app.ui.modifier.ModifierCompanion as EmptyModifier

/**
 * Holds the text, label, subtext and click action for each button, three focus references shared
 * by both buttons' focus links, the onLayout callback and the first button's progress state.
 */
class DoubleButtonHorizontalConstraintLayout5Lambda(
    val visibleState: MutableValueState,
    val scope: LayoutScope,
    val dismissAction: () -> Unit,
    val primaryText: String,
    val primaryIconState: FocusRef?,
    val primaryLabelState: FocusRef?,
    val secondaryIconState: FocusRef?,
    val onLayout: (Any?) -> Unit,
    val primaryAction: () -> Unit,
    val buttonState: ProgressButtonState,
    val primaryLabel: String,
    val primarySubtext: String,
    val secondaryText: String,
    val secondaryLabel: String?,
    val secondarySubtext: String?,
    val secondaryAction: () -> Unit
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * The composer and the changed flags arrive untyped and are cast, so arguments of any other
     * type fail here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        val current = composer as GroupComposer
        // When the changed flags report no change and the composer is skipping, the whole group is
        // skipped and no button is recomposed.
        if ((changed as Number).toInt() and 3 == 2 && current.isSkipping()) {
            current.skipGroup()
            return
        }
        ContentTracker.update(this.visibleState, Unit, this.scope)
        current.startGroup(1589185327)
        // alertContainer anchors the first button and actionContentContainer the second; both
        // references are created on every pass, even when a button is left out.
        val destructured = this.scope.childScope().scope as LayoutScope
        val alertContainer = destructured.createRef()
        val actionContentContainer = destructured.createRef()
        val length = this.primaryText.length
        val companion = EmptyModifier.INSTANCE
        val empty = Slots.EMPTY

        // Example: an empty primaryText, or a null primaryIconState, leaves out the first button
        // and takes the empty group below.
        if (length > 0 && this.primaryIconState != null) {
            current.startGroup(1589251542)
            val size = IntrinsicSize.Min
            val focusedModifier = FocusModifiers.focusRef(SizeModifiers.fillMaxWidth(companion), this.primaryIconState)
            val linksChanged = current.changed(this.primaryLabelState) or current.changed(this.primaryIconState) or
                    current.changed(this.secondaryIconState)
            // Each rememberedValue call reads the next slot, so these reads and updates must stay
            // in the same order on every recomposition.
            var caCreate = current.rememberedValue()
            // Rebuilt when any of the three focus references changed, or on first composition when
            // the slot is still empty.
            if (linksChanged || caCreate === empty) {
                caCreate = FocusLinks(this.primaryLabelState, this.primaryIconState, this.secondaryIconState, 9)
                current.updateRememberedValue(caCreate)
            }
            val linkedModifier = FocusModifiers.focusLinks(focusedModifier, caCreate as (Any?) -> Unit)
            // The start constraints capture nothing, so they are stored once and never rebuilt.
            var cEs = current.rememberedValue()
            if (cEs === empty) {
                cEs = StartConstraints.INSTANCE
                current.updateRememberedValue(cEs)
            }
            val constrainControlAnchor = LayoutScope.constrain(linkedModifier, alertContainer, cEs as (Any?) -> Unit)
            // The focus callback is rebuilt only when onLayout or this button's focus reference
            // changes.
            val callbackChanged = current.changed(this.onLayout) or current.changed(this.primaryIconState)
            var caCreate2 = current.rememberedValue()
            if (callbackChanged || caCreate2 === empty) {
                caCreate2 = FocusChangeCallback(this.onLayout, this.primaryIconState, 1)
                current.updateRememberedValue(caCreate2)
            }
            ProgressButtons.progressButton(
                FocusModifiers.onFocusEvent(constrainControlAnchor, caCreate2 as (Any?) -> Unit),
                SizeModifiers.padding(companion, 32, 0.0f, 2),
                false,
                0.0f,
                this.primaryText,
                null,
                this.primaryAction,
                this.buttonState,
                this.primaryLabel,
                this.primarySubtext,
                current,
                48,
                44
            )
            current.endGroup(false)
        } else {
            // The empty group with its own key keeps the composer's group structure consistent
            // when the button is absent.
            current.startGroup(1590677666)
            current.endGroup(false)
        }

        val text = this.secondaryText
        // The second button does not depend on the first being shown, yet it is still anchored to
        // alertContainer.
        if (text.length > 0
            && this.secondaryLabel != null
            && this.secondarySubtext != null
            && this.secondaryIconState != null) {

            current.startGroup(1590972786)
            val size = IntrinsicSize.Min
            val focusedModifier = FocusModifiers.focusRef(SizeModifiers.fillMaxWidth(companion), this.secondaryIconState)
            val linksChanged = current.changed(this.primaryLabelState) or current.changed(this.primaryIconState) or
                    current.changed(this.secondaryIconState)
            var caCreate = current.rememberedValue()
            if (linksChanged || caCreate === empty) {
                caCreate = FocusLinks(this.primaryLabelState, this.primaryIconState, this.secondaryIconState, 10)
                current.updateRememberedValue(caCreate)
            }
            val linkedModifier = FocusModifiers.focusLinks(focusedModifier, caCreate as (Any?) -> Unit)
            // The anchor constraints are rebuilt whenever the first button's reference compares as
            // changed.
            val anchorChanged = current.changed(alertContainer)
            var caCreate2 = current.rememberedValue()
            if (anchorChanged || caCreate2 === empty) {
                // The second button is placed relative to the first one.
                caCreate2 = AnchorConstraints(alertContainer, 16)
                current.updateRememberedValue(caCreate2)
            }
            val constrainControlAnchor =
                LayoutScope.constrain(linkedModifier, actionContentContainer, caCreate2 as (Any?) -> Unit)
            val callbackChanged = current.changed(this.onLayout) or current.changed(this.secondaryIconState)
            var caCreate3 = current.rememberedValue()
            if (callbackChanged || caCreate3 === empty) {
                caCreate3 = FocusChangeCallback(this.onLayout, this.secondaryIconState, 2)
                current.updateRememberedValue(caCreate3)
            }
            // Unlike the first button, this one passes null in place of a progress state.
            ProgressButtons.progressButton(
                FocusModifiers.onFocusEvent(constrainControlAnchor, caCreate3 as (Any?) -> Unit),
                SizeModifiers.padding(companion, 32, 0.0f, 2),
                false,
                0.0f,
                text,
                null,
                this.secondaryAction,
                null,
                this.secondaryLabel,
                this.secondarySubtext,
                current,
                48,
                172
            )
            current.endGroup(false)
        } else {
            current.startGroup(1592372002)
            current.endGroup(false)
        }

        // Closes the outer group opened before either button.
        current.endGroup(false)
    }
}
