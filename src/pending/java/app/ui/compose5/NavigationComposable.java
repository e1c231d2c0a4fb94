/*
 * Serves two different composables through one class: a $variant tag, set by the constructor used,
 * decides whether invoke replays ComposeComponents.FocusableTextButton or ContentViews.show. The
 * four Object fields hold different types in each variant and are cast back in invoke, so each
 * constructor's assignments must match the casts in its branch. Text, modifier, value-change
 * callback and flags are shared by both. invoke takes the Composer as its first argument, ignores
 * the second, and returns Unit.INSTANCE.
 */
package app.ui.compose5;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.ui.content.ContentModel;
import app.ui.content.ContentViews;

import app.version.Unit;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import compose.layout.HorizontalAlignment;

import androidx.compose.ui.layout.ContentScale;

import ui.BoxAlignment;
import androidx.compose.ui.Modifier;

public final class NavigationComposable
        implements Function2 {
    /**
     * 0 selects the focusable text button and 1 the content view. Any value other than 0 takes the
     * content-view branch.
     */
    public final int $variant;

    public final Modifier $modifier;

    public final String $text;

    /**
     * Holds a TextStyle in variant 0 and a ContentModel in variant 1. A mismatch with the tag
     * throws ClassCastException in invoke.
     */
    public final Object $styleOrModel;

    public final Object $alignmentOrCallback;

    public final Object $focusOrAlignment;

    public final Function1 $onValueChange;

    /**
     * Holds the onClick Function0 in variant 0 and a ContentScale in variant 1.
     */
    public final Object $actionOrScale;

    public final int $changed;

    public final int $default;

    public NavigationComposable(Modifier modifier, String text, TextStyle textStyle, HorizontalAlignment horizontalAlignment,
            FocusRequester focusRequester, Function1 onValueChange, Function0 onClick, int changed, int defaults) {
        this.$variant = 0;
        this.$modifier = modifier;
        this.$text = text;
        this.$styleOrModel = textStyle;
        this.$alignmentOrCallback = horizontalAlignment;
        this.$focusOrAlignment = focusRequester;
        this.$onValueChange = onValueChange;
        this.$actionOrScale = onClick;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                TextStyle textStyle = (TextStyle) this.$styleOrModel;
                HorizontalAlignment horizontalAlignment = (HorizontalAlignment) this.$alignmentOrCallback;
                FocusRequester focusRequester = (FocusRequester) this.$focusOrAlignment;
                Function0 onClick = (Function0) this.$actionOrScale;
                Composer composer = (Composer) obj;
                // Only this first word gets bit 0 set. In this branch the defaults mask is
                // forwarded raw, unlike in the other branch.
                int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
                ComposeComponents.FocusableTextButton(this.$modifier, this.$text, textStyle, horizontalAlignment, focusRequester, this.$onValueChange, onClick, composer, changed, this.$default);
                break;
            }
            default: {
                ContentModel model = (ContentModel) this.$styleOrModel;
                Function1 onItemEvent = (Function1) this.$alignmentOrCallback;
                BoxAlignment alignment = (BoxAlignment) this.$focusOrAlignment;
                ContentScale scaleMode = (ContentScale) this.$actionOrScale;
                Composer composer = (Composer) obj;
                int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
                // ContentViews.show takes its second flags word from the defaults value after the
                // same conversion, not from a raw mask.
                int changed1 = RecomposeUtil.updateChangedFlags(this.$default);
                ContentViews.show(model, this.$text, this.$modifier, this.$onValueChange, onItemEvent, alignment, scaleMode, composer, changed, changed1);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 1 constructor. Its parameters come in a different order from variant 0, with model
     * and text before modifier. onItemEvent lands in the slot that holds the alignment in variant
     * 0.
     */
    public NavigationComposable(ContentModel model, String text, Modifier modifier, Function1 onValueChange,
            Function1 onItemEvent, BoxAlignment alignment, ContentScale scaleMode, int changed, int defaults) {
        this.$variant = 1;
        this.$styleOrModel = model;
        this.$text = text;
        this.$modifier = modifier;
        this.$onValueChange = onValueChange;
        this.$alignmentOrCallback = onItemEvent;
        this.$focusOrAlignment = alignment;
        this.$actionOrScale = scaleMode;
        this.$changed = changed;
        this.$default = defaults;
    }
}
