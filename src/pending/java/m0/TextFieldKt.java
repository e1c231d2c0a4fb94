/*
 * Provides two composable entry points. Each works out which arguments changed, remembers
 * callbacks and state across runs, and passes everything to androidx.compose.foundation.text.c_2.a
 * with re-packed change flags. TextFieldDecorated takes an AnnotatedText as is.
 * TextFieldWithString takes a plain String and keeps a remembered AnnotatedText whose selection
 * and composition are combined with the latest string on every run. Both end by giving the restart
 * scope a lambda that holds all their arguments, so the same call can be repeated later.
 */
package m0;

import androidx.compose.runtime.internal.a_2;
import app.dispatch3.StateCaptureLambda;
import c2.SolidBrush;
import app.events.EventBus;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.MutableState;
import app.ui.compose4.ReadableState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.mapping2.SupportContact;
import androidx.compose.ui.text.TextStyle;
import app.mapping2.TextUnitConstants;
import app.functions.CapturingLambda;
import j3.AnnotatedText;
import androidx.compose.ui.text.input.ImeOptions;
import j3.TextFieldValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.payment.base.SwitchFunctionHolder;
import app.payment.flow.WindowInfoImpl;
import androidx.compose.ui.Modifier;

public abstract class TextFieldKt {
    public static final int DefaultMinSize;

    static {
        DefaultMinSize = 0;
        float f = 40;
        WindowInfoImpl.create(f, f);
    }

    /**
     * Each argument owns a 3-bit slot in changed or changed1, starting at bit 1 and moving up 3
     * bits per argument. In a slot, 4 means the composer saw a different value and 2 means the
     * same one.
     */
    public static final void TextFieldDecorated(final AnnotatedText text, final Function1 onValueChange,
                                                Modifier modifier, boolean enabled, TextStyle textStyle, final TextFieldDefaults keyboardOptions,
                                                TextFieldColors textFieldState, int minLines, int maxLines, TextFieldValue visualTransform,
                                                Function1 onTextLayout, SolidBrush cursorBrush,
                                                a_2 decorationBox, Composer composer, final int changed, final int changed1) {
        composer.startRestartGroup(-971111025);
        // Record which arguments changed since the last composition
        int dirty;
        // A slot is checked only when the caller left it at zero; otherwise the caller's verdict
        // is kept. For example, text uses bits 1-3 and onValueChange uses bits 4-6, where 32 means
        // changed and 16 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int changedBrushFlag = 16384;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(false) ? 16384 : 8192;
        }
        int unchangedLambdaFlag = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(textStyle) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(keyboardOptions) ? 1048576 : 524288;
        }
        // Slot 8 (bits 25-27) has no argument in this overload. Setting 0x6000000 gives it fixed
        // bits that include its unchanged bit, so it never forces the check below.
        int dirtyAll = ((changed & 0xc00000) == 0
                ? dirty | (composer.changed(textFieldState) ? 8388608 : 4194304) : dirty) | 0x6000000;
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(minLines) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(maxLines) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 0xd80 likewise fills slots 2 and 3 of the second word (bits 7-12), which have no
        // arguments here.
        int dirty2 = ((changed1 & 0x30) == 0 ? dirty1 | (composer.changed(visualTransform) ? 32 : 16) : dirty1) | 0xd80;
        if ((changed1 & 0x6000) == 0) {
            // 16384 marks cursorBrush changed and 8192 unchanged, the same pair slot 4 of the
            // first word uses.
            dirty2 |= !composer.changed(cursorBrush) ? 8192 : changedBrushFlag;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty2 |= composer.changedInstance(decorationBox) ? 131072 : unchangedLambdaFlag;
        }
        int changedFlag = 1;
        Function1 layoutCallback;
        // 306783378 is 0x12492492 and 74898 is 0x12492. The masks keep bit 0 plus the unchanged
        // bit of every slot, so the first argument is false only when bit 0 is clear and every
        // slot reports unchanged.
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (0x12493 & dirty2) != 74898, dirtyAll & 1)) {
            composer.skipToGroupEnd();
            Object composerEmpty = ComposerConstants.EMPTY;
            // With bit 0 set and the composer not skipping, the caller's onTextLayout is used.
            // Otherwise a remembered SwitchFunctionHolder(1) is used, and the onTextLayout
            // argument is ignored on that path.
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipCurrentGroup();
                layoutCallback = onTextLayout;
            } else {
                Object remembered = composer.rememberedValue();
                if (remembered == composerEmpty) {
                    remembered = new SwitchFunctionHolder(1);
                    composer.updateRememberedValue(remembered);
                }
                layoutCallback = (Function1) remembered;
            }
            composer.endReplaceableGroup();
            // This overload always builds its options with singleLine false.
            ImeOptions imeOptions = keyboardOptions.toImeOptions(false);
            // invalid is 1 when the text slot reads 4 or the onValueChange slot reads 32. Only
            // then, or on the first run, is the wrapping lambda rebuilt, so it never holds an
            // older text or callback.
            int invalid = ((dirtyAll & 0xe) == 4 ? 1 : 0) | ((dirtyAll & 0x70) != 32 ? 0 : changedFlag);
            Object rememberedValue = composer.rememberedValue();
            if (invalid != 0 || rememberedValue == composerEmpty) {
                rememberedValue = new CapturingLambda(15, text, onValueChange);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function1 function1 = (Function1) rememberedValue;
            int shiftedDirty = dirty2 << 9;
            // The flag words are rebuilt for this callee's parameter order. Bits 4-6 are dropped
            // because a remembered wrapper replaces onValueChange. textStyle's slot at bits 16-18
            // shifts right by 6 to bits 10-12, its fourth position. Shifting dirty2 by 9 moves
            // visualTransform from bits 4-6 to bits 13-15. In the second word, textFieldState's
            // slot at bits 22-24 shifts right by 15 to bits 7-9.
            androidx.compose.foundation.text.c_2.a(
                    text,
                    function1,
                    modifier,
                    textStyle,
                    visualTransform,
                    layoutCallback,
                    null,
                    cursorBrush,
                    true,
                    minLines,
                    maxLines,
                    imeOptions,
                    textFieldState,
                    enabled,
                    decorationBox,
                    composer,
                    dirtyAll & 0x38e | dirtyAll >> 6 & 0x1c00 | shiftedDirty & 0xe000 | shiftedDirty & 0x70000
                            | shiftedDirty & 0x380000 | shiftedDirty & 0x1c00000,
                    dirtyAll & 0x1c00 | dirtyAll >> 15 & 0x380 | dirtyAll & 0xe000 | dirty2 & 0x70000);
        } else {
            composer.skipCurrentGroup();
            layoutCallback = onTextLayout;
        }
        // Only a non-null scope receives a block. The block captures every argument plus the
        // original flag words, so the call can be repeated later.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // layoutCallback is captured instead of onTextLayout, so a repeated call receives the
            // callback chosen on this run.
            endRestartGroup.block = new TextFieldDecoratedLambda(text, onValueChange, modifier, enabled, textStyle,
                    keyboardOptions, textFieldState, minLines, maxLines, visualTransform, layoutCallback, cursorBrush,
                    decorationBox, changed, changed1);
        }
    }

    /**
     * Uses the same slot layout as TextFieldDecorated, plus slot 8 for singleLine and slot 3 of
     * the second word for interactionSource. TextFieldLambda ORs 1 into changed before it calls
     * back here.
     */
    public static final void TextFieldWithString(String text, Function1 onValueChange, Modifier modifier,
                                                 boolean enabled, TextStyle textStyle, TextFieldDefaults keyboardOptions,
                                                 TextFieldColors textFieldState, boolean singleLine,
                                                 int minLines, int maxLines, TextFieldValue visualTransform, Function1 onTextLayout,
                                                 EventBus interactionSource, SolidBrush cursorBrush, a_2 decorationBox,
                                                 Composer composer, int changed, int changed1) {
        composer.startRestartGroup(2026950908);
        // Record which arguments changed since the last composition
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int unchangedBrushFlag = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(false) ? 16384 : 8192;
        }
        int unchangedLambdaFlag = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(textStyle) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(keyboardOptions) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(textFieldState) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(minLines) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(maxLines) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 0x180 fills only slot 2 (bits 7-9) of the second word, because interactionSource
        // occupies slot 3 here.
        int dirty2 = ((changed1 & 0x30) == 0 ? dirty1 | (composer.changed(visualTransform) ? 32 : 16) : dirty1) | 0x180;
        if ((changed1 & 0xc00) == 0) {
            dirty2 |= composer.changed(interactionSource) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty2 |= composer.changed(cursorBrush) ? 16384 : unchangedBrushFlag;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty2 |= composer.changedInstance(decorationBox) ? 131072 : unchangedLambdaFlag;
        }
        boolean lambdaChanged = true;
        Function1 layoutCallback;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x12493 & dirty2) != 74898, dirty & 1)) {
            composer.skipToGroupEnd();
            Object composerEmpty = ComposerConstants.EMPTY;
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipCurrentGroup();
                layoutCallback = onTextLayout;
            } else {
                Object remembered = composer.rememberedValue();
                if (remembered == composerEmpty) {
                    remembered = new SwitchFunctionHolder(1);
                    composer.updateRememberedValue(remembered);
                }
                layoutCallback = (Function1) remembered;
            }
            composer.endReplaceableGroup();
            // The AnnotatedText state is created once, from the first string seen, and is not
            // reset here when text changes. It supplies the selection and composition that carry
            // over between runs.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == composerEmpty) {
                rememberedState = androidx.compose.runtime.f_2.i(new AnnotatedText(6, 0L, text));
                composer.updateRememberedValue(rememberedState);
            }
            ReadableState valueState = (MutableState) rememberedState;
            AnnotatedText currentValue = (AnnotatedText) valueState.getValue();
            long selection = currentValue.selection;
            TextUnitConstants composition = currentValue.composition;
            // The shown value keeps the remembered selection but always takes the latest text
            AnnotatedText fieldValue = new AnnotatedText(new SupportContact(text), selection, composition);
            // fieldValue is a new object on every run, so the effect lambda is rebuilt only when
            // composer.changed reports it differs from the last run.
            boolean valueChanged = composer.changed(fieldValue);
            Object rememberedEffect = composer.rememberedValue();
            if (valueChanged || rememberedEffect == composerEmpty) {
                rememberedEffect = new DispatchLambda(0, fieldValue, valueState);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Recorded as a side effect, so it runs after this composition is applied rather than
            // while composing.
            composer.recordSideEffect((Function0) rememberedEffect);
            // A text slot of 4 means the string changed. A fresh state holding the new string then
            // replaces the old one, which gives composer.changed(mutableState) a new object to
            // compare below.
            int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedText = composer.rememberedValue();
            if (textChanged != 0 || rememberedText == composerEmpty) {
                rememberedText = androidx.compose.runtime.f_2.i(text);
                composer.updateRememberedValue(rememberedText);
            }
            final MutableState mutableState = (MutableState) rememberedText;
            // singleLine drives four values: the ImeOptions, softWrap turned off, and both line
            // counts forced to 1. For example, singleLine with minLines 2 and maxLines 5 passes 1
            // and 1.
            ImeOptions imeOptions = keyboardOptions.toImeOptions(singleLine);
            boolean softWrap = !singleLine;
            int maxLinesValue = singleLine ? 1 : maxLines;
            int minLinesValue = singleLine ? 1 : minLines;
            // The callback is rebuilt when the string state object changes or the onValueChange
            // slot reads 32, so it always holds the current handler and both states.
            boolean invalid = composer.changed(mutableState) | ((dirty & 0x70) != 32 ? false : lambdaChanged);
            Object rememberedCallback = composer.rememberedValue();
            if (invalid || rememberedCallback == composerEmpty) {
                rememberedCallback = new StateCaptureLambda(onValueChange, valueState, mutableState, 10);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function1 function12 = (Function1) rememberedCallback;
            int shiftedDirty = dirty2 << 9;
            // Only modifier's slot (bits 7-9) is copied straight across, because text is replaced
            // by fieldValue. The minLines and maxLines slots are not forwarded, since the values
            // passed may be the forced 1s.
            androidx.compose.foundation.text.c_2.a(
                    fieldValue,
                    function12,
                    modifier,
                    textStyle,
                    visualTransform,
                    layoutCallback,
                    interactionSource,
                    cursorBrush,
                    softWrap,
                    minLinesValue,
                    maxLinesValue,
                    imeOptions,
                    textFieldState,
                    enabled,
                    decorationBox,
                    composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shiftedDirty & 0xe000 | shiftedDirty & 0x70000
                            | 0x380000 & shiftedDirty | shiftedDirty & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | dirty2 & 0x70000);
        } else {
            composer.skipCurrentGroup();
            layoutCallback = onTextLayout;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // layoutCallback is captured instead of onTextLayout, so a repeated call passes the
            // callback chosen on this run back in as onTextLayout.
            endRestartGroup.block = new TextFieldLambda(text, onValueChange, modifier, enabled, textStyle,
                    keyboardOptions, textFieldState, singleLine, minLines, maxLines, visualTransform, layoutCallback,
                    interactionSource, cursorBrush, decorationBox, changed, changed1);
        }
    }
}
