/*
 * Records the arguments of one TextComposables.TextWithString call and, when invoked with a
 * Composer, repeats that call with them. invoke reads only its first argument and always returns
 * Unit.INSTANCE.
 */
package m0;

import c2.ColorUtils;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.version.Unit;

/**
 * Restart block that calls TextComposables.TextWithString again with the stored arguments.
 */
public final class TextFieldContentLambda implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final int lines;
    public final boolean softWrap;
    public final int minLines;
    public final int maxLines;
    public final ColorUtils color;
    /**
     * flags and changedFlags hold the two changed-flag words given to the original call. They are
     * stored unmodified, so each replay starts from the same values.
     */
    public final int flags;
    public final int changedFlags;

    public TextFieldContentLambda(String string, Modifier modifier, TextStyle textStyle, int lines, boolean softWrap, int minLines, int maxLines, ColorUtils color, int flags, int changedFlags) {
        this.text = string;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.lines = lines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.color = color;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        // A first argument that is not a Composer throws ClassCastException here. The second
        // argument is never read.
        Composer composer = (Composer) obj;
        // Only flags gets bit 1 and goes through updateChangedFlags. changedFlags is passed
        // exactly as stored.
        updateChangedFlags = RecomposeUtil.updateChangedFlags(this.flags | 1);
        // Arguments go back in the stored order, with the composer placed after color and before
        // the two flag words.
        TextComposables.TextWithString(this.text, this.modifier, this.textStyle, this.lines, this.softWrap, this.minLines, this.maxLines, this.color, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
