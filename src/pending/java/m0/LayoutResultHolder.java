/*
 * Gathers the shared state of one text field. It holds the latest layout result, a history holder
 * seeded with empty text, many boolean and position state fields, and three
 * SeasonListRowPreviewCreator callbacks that each receive this holder. Readers use typed getters
 * that cast the state fields to SnapshotMutableStateImpl. The two raw offsets are written as longs
 * wrapped in TextUnitConstants. The layout result is a plain field that callers replace, and
 * getTextLayoutIfValid screens it before use.
 */
package m0;

import androidx.compose.foundation.text.HandleState;

import c2.ColorConstants;
import c2.PaintConfig;
import c2.PaintFactory;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.AnnotatedString;
import app.mapping2.SupportContactDefaults;
import app.mapping2.TextUnitConstants;
import app.dispatch6.Dispatcher;
import j3.AnnotatedText;
import j3.TextStyleState;
import kotlin.jvm.functions.Function1;
import app.payment.base.SwitchFunctionHolder;
import r3.Offset;
import t2.LayoutResult;
import androidx.compose.ui.text.input.TextInputSession;

public final class LayoutResultHolder {
    public final TextInputSession textInputSession;
    public final Dispatcher undoManager;
    public final MutableState hasFocus;
    /**
     * A plain field rather than a state field, so callers assign it directly. Read it through
     * getTextLayoutIfValid so that a result reporting itself invalid is dropped.
     */
    public LayoutResult layoutResult;
    public final MutableState dragPosition;
    public final MutableState pressState;
    public final MutableState handleState;
    public final MutableState startHandleVisible;
    public final MutableState endHandleVisible;
    public final MutableState showCursor;
    public final MutableState isDragging;
    public boolean isInitialized;
    public final MutableState isEditable;
    public final DragState selectionTracker;
    public final MutableState showSelectionMenu;
    public final MutableState isLongPress;
    /**
     * Not final, so a caller can replace the handler after construction.
     */
    public Function1 onPositionChange;
    public final SeasonListRowPreviewCreator onSelectionStart;
    public final SeasonListRowPreviewCreator onDragStart;
    public final PaintConfig clipboardManager;
    public final SeasonListRowPreviewCreator onDragStop;
    public final ScopeUpdateScope recomposeScope;
    public final MutableState rawCursorOffsetState;
    public final MutableState rawHandleOffset;
    public AnnotatedString text;
    public TextStyleState textStyle;
    public TextFieldStateHolder textFieldState;
    public long highlightColor;

    /**
     * Each state field gets its starting value here. A fresh holder therefore has focus, handles,
     * cursor, dragging, menu and long press all false, handleState None and pressState null, while
     * isEditable and isInitialized start true.
     */
    public LayoutResultHolder(final TextFieldStateHolder textFieldState, ScopeUpdateScope recomposeScope, TextInputSession textInputSession) {
        this.textFieldState = textFieldState;
        this.recomposeScope = recomposeScope;
        this.textInputSession = textInputSession;
        // The history holder's primary value is empty text with TextUnitConstants.UNSPECIFIED and
        // a null third part. Its secondary is built from the same empty text and that primary's
        // selection field, so both halves start from the same value.
        Dispatcher mutableVectorOf = new Dispatcher(12, false);
        AnnotatedString empty = SupportContactDefaults.EMPTY;
        long packedValue = TextUnitConstants.UNSPECIFIED;
        AnnotatedText annotatedText = new AnnotatedText(empty, packedValue, null);
        mutableVectorOf.primary = annotatedText;
        mutableVectorOf.secondary = new com.google.android.material.datepicker.n_2(empty, annotatedText.selection);
        this.undoManager = mutableVectorOf;
        Boolean bool = Boolean.FALSE;
        this.hasFocus = androidx.compose.runtime.f_2.i(bool);
        this.dragPosition = androidx.compose.runtime.f_2.i(new Offset(0));
        this.pressState = androidx.compose.runtime.f_2.i(null);
        this.handleState = androidx.compose.runtime.f_2.i(HandleState.None);
        this.startHandleVisible = androidx.compose.runtime.f_2.i(bool);
        this.endHandleVisible = androidx.compose.runtime.f_2.i(bool);
        this.showCursor = androidx.compose.runtime.f_2.i(bool);
        this.isDragging = androidx.compose.runtime.f_2.i(bool);
        this.isInitialized = true;
        this.isEditable = androidx.compose.runtime.f_2.i(Boolean.TRUE);
        // The selection tracker is given the same TextInputSession that this holder keeps.
        this.selectionTracker = new DragState(textInputSession);
        this.showSelectionMenu = androidx.compose.runtime.f_2.i(bool);
        this.isLongPress = androidx.compose.runtime.f_2.i(bool);
        this.onPositionChange = new SwitchFunctionHolder(2);
        // All three callbacks capture this holder, with codes 2, 3 and 4. They take the reference
        // before clipboardManager, highlightColor and the raw offsets are assigned.
        this.onSelectionStart = new SeasonListRowPreviewCreator(this, 2);
        this.onDragStart = new SeasonListRowPreviewCreator(this, 3);
        this.onDragStop = new SeasonListRowPreviewCreator(this, 4);
        this.clipboardManager = PaintFactory.create();
        this.highlightColor = ColorConstants.DEFAULT;
        // Both raw offsets start at the same UNSPECIFIED value used for the empty text above, and
        // keep it until setRawCursorOffset or setRawHandleOffset stores another.
        this.rawCursorOffsetState = androidx.compose.runtime.f_2.i(new TextUnitConstants(packedValue));
        this.rawHandleOffset = androidx.compose.runtime.f_2.i(new TextUnitConstants(packedValue));
    }


    /**
     * Casts to SnapshotMutableStateImpl, so the field must hold that implementation or a
     * ClassCastException is thrown. The same precondition applies to isFocused and
     * getPressedPosition.
     */
    public final HandleState getHandleState() {
        return (HandleState) ((SnapshotMutableStateImpl) this.handleState).getValue();
    }

    /**
     * Unboxes the stored Boolean, so a null value in hasFocus would throw a NullPointerException.
     */
    public final boolean isFocused() {
        return (Boolean) ((SnapshotMutableStateImpl) this.hasFocus).getValue();
    }

    /**
     * Returns null both when no layout has been stored and when the stored one reports isValid
     * false, so callers need a single null check for both cases.
     */
    public final LayoutResult getTextLayoutIfValid() {
        LayoutResult result = this.layoutResult;
        if (result != null && result.isValid()) {
            return result;
        }
        return null;
    }

    /**
     * pressState is seeded with null in the constructor, so this can return null until a press is
     * stored.
     */
    public final PressState getPressedPosition() {
        return (PressState) ((SnapshotMutableStateImpl) this.pressState).getValue();
    }

    /**
     * Wraps the long in TextUnitConstants, the same type the constructor seeded, so readers can
     * cast the stored value back the same way.
     */
    public final void setRawHandleOffset(long offset) {
        TextUnitConstants textUnitConstants = new TextUnitConstants(offset);
        ((SnapshotMutableStateImpl) this.rawHandleOffset).setValue(textUnitConstants);
    }


    /**
     * Same wrapping as setRawHandleOffset, but the value is written to rawCursorOffsetState.
     */
    public final void setRawCursorOffset(long offset) {
        TextUnitConstants textUnitConstants = new TextUnitConstants(offset);
        ((SnapshotMutableStateImpl) this.rawCursorOffsetState).setValue(textUnitConstants);
    }
}
