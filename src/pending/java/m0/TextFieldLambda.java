/*
 * Stores every argument of one text-field call so the call can be repeated, with mode choosing the
 * target. The String constructor sets mode 0 and replays TextFieldKt.TextFieldWithString. The
 * AnnotatedText constructor sets mode 1 and calls androidx.compose.foundation.text.c_2.a. value
 * and keyboardOptions are typed Object because their real type depends on the mode, and invoke
 * casts them back to match.
 */
package m0;

import androidx.compose.runtime.internal.a_2;
import c2.SolidBrush;
import app.events.EventBus;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.text.TextStyle;
import j3.AnnotatedText;
import androidx.compose.ui.text.input.ImeOptions;
import j3.TextFieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import app.version.Unit;

public final class TextFieldLambda implements Function2 {
    /**
     * Fixed at 0 or 1 by whichever constructor ran; invoke treats any value other than 0 as the
     * second path.
     */
    public final int mode;
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final TextFieldValue visualTransform;
    public final Function1 onTextLayout;
    public final EventBus interactionSource;
    public final SolidBrush cursorBrush;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    /**
     * Holds a TextFieldDefaults in mode 0 and an ImeOptions in mode 1. The constructor that sets
     * mode also fixes this type, so the casts in invoke line up.
     */
    public final Object keyboardOptions;
    public final TextFieldColors textFieldState;
    /**
     * In mode 0 this carries the singleLine value, because invoke passes it in
     * TextFieldWithString's singleLine position.
     */
    public final boolean readOnly;
    public final a_2 contentHolder;
    public final int changed;
    public final int changed1;

    /**
     * Parameter order matches the restart call at the end of TextFieldWithString, so a change to
     * either must be made in both.
     */
    public TextFieldLambda(String text, Function1 onValueChange,
                           Modifier modifier, boolean enabled, TextStyle textStyle,
                           TextFieldDefaults keyboardOptions, TextFieldColors textFieldState,
                           boolean readOnly, int minLines, int maxLines, TextFieldValue visualTransform,
                           Function1 onTextLayout, EventBus interactionSource, SolidBrush cursorBrush,
                           a_2 contentHolder, int changed, int changed1) {
        mode = 0;
        this.value = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.textFieldState = textFieldState;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransform = visualTransform;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.contentHolder = contentHolder;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * enabled and readOnly are stored as given. invoke later passes them in the callee's ninth and
     * fourteenth positions respectively.
     */
    public TextFieldLambda(AnnotatedText annotatedText, Function1 onValueChange, Modifier modifier,
                           TextStyle textStyle, TextFieldValue visualTransform, Function1 onTextLayout,
                           EventBus interactionSource, SolidBrush cursorBrush, boolean enabled, int minLines,
                           int maxLines, ImeOptions keyboardOptions, TextFieldColors textFieldState, boolean readOnly,
                           a_2 contentHolder, int changed, int changed1) {
        mode = 1;
        this.value = annotatedText;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransform = visualTransform;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.textFieldState = textFieldState;
        this.readOnly = readOnly;
        this.contentHolder = contentHolder;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0:
                int updateChangedFlags = RecomposeUtil.updateChangedFlags(this.changed | 1);
                int updateChangedFlags1 = RecomposeUtil.updateChangedFlags(changed1);
                TextFieldKt.TextFieldWithString((String) value, onValueChange, modifier, enabled, textStyle,
                        (TextFieldDefaults) keyboardOptions, textFieldState, readOnly, minLines,
                        maxLines, visualTransform, onTextLayout, interactionSource, cursorBrush, contentHolder,
                        (Composer) composer, updateChangedFlags, updateChangedFlags1);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeUtil.updateChangedFlags(this.changed | 1);
                int updateChangedFlags3 = RecomposeUtil.updateChangedFlags(changed1);
                androidx.compose.foundation.text.c_2.a(
                        (AnnotatedText) value, onValueChange, modifier, textStyle, visualTransform, onTextLayout,
                        interactionSource, cursorBrush, enabled, minLines, maxLines, (ImeOptions) keyboardOptions,
                        textFieldState, readOnly, contentHolder, (Composer) composer, updateChangedFlags2,
                        updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
