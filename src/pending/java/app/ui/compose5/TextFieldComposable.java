/*
 * Keeps every argument of one ComposeComponents.TextInputField call and redraws the field when
 * invoke receives a Composer. These run from modifier, text and value through keyboard options,
 * line and height limits, max length and shape to the readOnly, focused and error flags. The call
 * takes three changed-flag words plus a defaults mask, and all four are stored and forwarded. The
 * second invoke argument is ignored and Unit.INSTANCE is returned.
 */
package app.ui.compose5;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import input.TextFieldValue;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import shape.CornerShape;

import androidx.compose.ui.Modifier;

public final class TextFieldComposable
        implements Function2 {
    public final Modifier $modifier;
    /**
     * Both a String text and a TextFieldValue value are stored and forwarded side by side; nothing
     * here keeps them in step.
     */
    public final String $text;
    public final Function1 $onValueChange;
    public final TextFieldValue $value;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final Function2 $label;
    public final boolean $singleLine;
    public final TextStyle $textStyle;
    public final boolean $enabled;
    /**
     * The line and height limits are passed on without checks, so a minimum above its maximum
     * reaches TextInputField as given.
     */
    public final int $minLines;
    public final int $maxLines;
    public final float $minHeight;
    public final float $maxHeight;
    /**
     * Not checked here; zero or negative values go to TextInputField as given.
     */
    public final int $maxLength;
    public final CornerShape $shape;
    public final boolean $readOnly;
    public final boolean $focused;
    public final boolean $error;
    public final float $borderWidth;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $default;

    public TextFieldComposable(Modifier modifier, String text, Function1 onValueChange, TextFieldValue value,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 label, boolean singleLine,
            TextStyle textStyle, boolean enabled, int minLines, int maxLines, float minHeight, float maxHeight,
            int maxLength, CornerShape shape, boolean readOnly, boolean focused, boolean error, float borderWidth,
            int changed, int changed1, int changed2, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.$value = value;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$label = label;
        this.$singleLine = singleLine;
        this.$textStyle = textStyle;
        this.$enabled = enabled;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$minHeight = minHeight;
        this.$maxHeight = maxHeight;
        this.$maxLength = maxLength;
        this.$shape = shape;
        this.$readOnly = readOnly;
        this.$focused = focused;
        this.$error = error;
        this.$borderWidth = borderWidth;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word gets its lowest bit set. changed1 and changed2 go through the same
        // conversion without it, so a stored 0 enters updateChangedFlags as 0.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        int changed1 = RecomposeUtil.updateChangedFlags(this.$changed1);
        int changed2 = RecomposeUtil.updateChangedFlags(this.$changed2);
        // Argument order must match TextInputField's parameters exactly. Several neighbours share
        // a type: three ints for minLines, maxLines and maxLength, two height floats and four
        // booleans. A swap among them would still compile.
        ComposeComponents.TextInputField(this.$modifier, this.$text, this.$onValueChange, this.$value, this.$keyboardOptions, this.$keyboardActions, this.$label, this.$singleLine, this.$textStyle, this.$enabled, this.$minLines, this.$maxLines, this.$minHeight, this.$maxHeight, this.$maxLength, this.$shape, this.$readOnly, this.$focused, this.$error, this.$borderWidth, composer, changed, changed1, changed2, this.$default);
        return Unit.INSTANCE;
    }
}
