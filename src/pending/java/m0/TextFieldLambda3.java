/*
 * Captures one TextComposables.TextWithContent call and repeats it when invoked with a Composer,
 * passing the stored arguments back in the same order. The result is always Unit.INSTANCE.
 */
package m0;

import java.util.Map;

import c2.ColorUtils;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import app.version.Unit;

/**
 * Restart block for TextComposables.TextWithContent. defaults is passed exactly as stored, without
 * updateChangedFlags.
 */
public final class TextFieldLambda3 implements kk0.Action2 {

    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final ColorUtils color;
    public final int changed;
    public final int changed1;
    /**
     * defaults is a third int word that follows the two changed-flag words. Unlike them, it
     * reaches the call untouched on every replay.
     */
    public final int defaults;

    /**
     * Parameter order equals the call order in invoke, with maxLines before minLines and
     * inlineContent after them.
     */
    public TextFieldLambda3(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, ColorUtils color, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.color = color;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int updateChangedFlags2;
        // The cast requires a Composer as the first argument. obj2 is unused.
        Composer composer = (Composer) obj;
        // changed gets bit 1 before updateChangedFlags, while changed1 only passes through it,
        // matching the other replay blocks.
        updateChangedFlags = RecomposeUtil.updateChangedFlags(this.changed | 1);
        updateChangedFlags2 = RecomposeUtil.updateChangedFlags(this.changed1);
        // The composer follows color, and the three int words come last in the order changed,
        // changed1, defaults. Because defaults is passed unmodified, each replay sees the same
        // value the first call got.
        TextComposables.TextWithContent(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.color, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
