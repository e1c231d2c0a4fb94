/*
 * Holds every argument of one TextComposables.TextWithModifier call and replays it when invoked
 * with a Composer. The replayed call differs from the stored one only in its two flag words, and
 * invoke always returns Unit.INSTANCE.
 */
package m0;

import java.util.Map;

import c2.ColorUtils;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import i3.TextLayoutOptions;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import app.version.Unit;

/**
 * Restart block for TextComposables.TextWithModifier. It stores every argument so the replayed
 * call matches the first one, including maxLines coming before minLines.
 */
public final class TextFieldLambda2 implements kk0.Action2 {

    public final Modifier modifier;
    public final AnnotatedString text;
    public final Function1 onTextLayout;
    public final boolean enabled;
    public final Map inlineContent;
    public final TextStyle style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextLayoutOptions layoutOptions;
    public final ColorUtils color;
    public final Function1 onClick;
    /**
     * changed and changed1 are the original two changed-flag words. They are never modified, so
     * repeated replays each rebuild the flags from the same stored values.
     */
    public final int changed;
    public final int changed1;

    /**
     * Constructor parameter order mirrors the replayed call, so each field is read back into the
     * same position.
     */
    public TextFieldLambda2(Modifier modifier, AnnotatedString text, Function1 onTextLayout, boolean enabled, Map inlineContent, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, TextLayoutOptions layoutOptions, ColorUtils color, Function1 onClick, int changed, int changed1) {
        this.modifier = modifier;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.inlineContent = inlineContent;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.layoutOptions = layoutOptions;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int updateChangedFlags2;
        // Only the first argument is used and it must be a Composer. obj2 is ignored.
        Composer composer = (Composer) obj;
        // changed gets bit 1 before updateChangedFlags. changed1 only passes through
        // updateChangedFlags, so its slots are not forced.
        updateChangedFlags = RecomposeUtil.updateChangedFlags(this.changed | 1);
        updateChangedFlags2 = RecomposeUtil.updateChangedFlags(this.changed1);
        // The composer goes between onClick and the flag words. Swapping maxLines and minLines
        // here would pass each limit in the other's place, and because both are ints the compiler
        // would not catch it.
        TextComposables.TextWithModifier(this.modifier, this.text, this.onTextLayout, this.enabled, this.inlineContent, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, this.layoutOptions, this.color, this.onClick, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
