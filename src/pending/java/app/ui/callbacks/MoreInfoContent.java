/*
 * Composable lambda with two modes chosen by the constructor used. Mode 0 captures every argument
 * of AssetMoreInfoScreen and replays the call with an updated change mask. Mode 1 lays out a
 * scrolling text field. It chains size limits, a scroll layout keyed to the selection edge that
 * moved, the caller's modifiers and bring-into-view around a remembered decoration lambda. Both
 * modes share the same Object fields, and invoke casts each one back to the type stored by that
 * mode's constructor.
 */
package app.ui.callbacks;

import android.text.Spanned;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.platform.q_2;

import app.compose.ComposeUtils;
import androidx.compose.ui.text.TextStyle;
import app.mapping2.TextUnitConstants;
import app.relocation.RelocationModifiers;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.RecomposeUtil;
import app.ui.compose4.SnapshotState;
import app.version.Unit;

import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoContentKt;

import composed.ComposedFactory;

import decoration.DecorationContent;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import input.InputModifiers;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import lambdas.HolderCallback;

import layouts.ContainerLayout;

import app.ui.modifier.ModifierCompanion;
import modifier.LayoutElement;
import androidx.compose.ui.Modifier;

import sizing.SizeModifiers;

import textfield.HorizontalScrollLayout;
import m0.LayoutResultHolder;
import textfield.LineLimits;
import textfield.ScrollState;
import textfield.TextTransforms;
import textfield.VerticalScrollLayout;

import textinput.AnnotatedText;
import textinput.TextFieldValue;
import textinput.TextLayoutHelper;
import androidx.compose.ui.text.input.TransformedText;

import androidx.compose.ui.unit.Density;
import units.Dimension;

public final class MoreInfoContent implements Function2 {
    /**
     * Mode 0 stores the caller's change mask here; mode 1 stores the first LineLimits argument.
     */
    public final int changed;
    public final Object extra;
    public final Object extraInfo;
    public final boolean expanded;
    public final Object extras;
    /**
     * Mode 0 passes this mask through unchanged; mode 1 uses it as the second LineLimits argument
     * and hands it to DecorationContent.
     */
    public final int flags;
    public final Object footer;
    public final Object header;
    /**
     * 0 from the screen constructor, 1 from the text-field constructor; every other field's real
     * type depends on this value.
     */
    public final int i;
    public final Object items;
    public final Object label;
    public final Function1 list;
    public final Object params;
    public final Object position;
    public final Object scope;
    public final Object size;
    public final Object text;
    public final Object trailing;

    /**
     * Mode 0: stores each screen argument in order so invoke can call AssetMoreInfoScreen again
     * with the same values.
     */
    public MoreInfoContent(FocusRequester scope, String params, String position, String text, List items, List extras, List footer, String label, Function1 list, Function0 size, Spanned extra, String header, boolean expanded, String extraInfo, String trailing, int changed, int flags) {
        this.i = 0;
        this.scope = scope;
        this.params = params;
        this.position = position;
        this.text = text;
        this.items = items;
        this.extras = extras;
        this.footer = footer;
        this.label = label;
        this.list = list;
        this.size = size;
        this.extra = extra;
        this.header = header;
        this.expanded = expanded;
        this.extraInfo = extraInfo;
        this.trailing = trailing;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Unit unit = Unit.INSTANCE;
        switch (this.i) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Bit 0 is forced on before RecomposeUtil.updateFlags runs; for example, a
                    // stored mask of 6 becomes 7.
                    int updatedFlags = RecomposeUtil.updateFlags(this.changed | 1);
                    AssetMoreInfoContentKt.AssetMoreInfoScreen((FocusRequester) this.scope, (String) this.params,
                            (String) this.position, (String) this.text, (List) this.items, (List) this.extras,
                            (List) this.footer, (String) this.label, this.list, (Function0) this.size,
                            (Spanned) this.extra, (String) this.header, this.expanded, (String) this.extraInfo,
                            (String) this.trailing, composer, updatedFlags, this.flags);
                    return unit;
                }
            default:
                {
                    LayoutResultHolder holder = (LayoutResultHolder) this.scope;
                    TextStyle style = (TextStyle) this.params;
                    ScrollState scrollState = (ScrollState) this.position;
                    AnnotatedText value = (AnnotatedText) this.text;
                    // A packed pair of ints: the high 32 bits and the low 32 bits are read
                    // separately below as the two edges.
                    long selection = value.selection;
                    TextFieldValue transformation = (TextFieldValue) this.label;
                    Modifier first = (Modifier) this.header;
                    Modifier second = (Modifier) this.extraInfo;
                    Modifier third = (Modifier) this.trailing;
                    Modifier fourth = (Modifier) this.items;
                    androidx.compose.foundation.relocation.a_2 relocation = (androidx.compose.foundation.relocation.a_2) this.extras;
                    androidx.compose.foundation.text.selection.f_2 selectionManager = (androidx.compose.foundation.text.selection.f_2) this.footer;
                    TextLayoutHelper helper = (TextLayoutHelper) this.size;
                    Density density = (Density) this.extra;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o2;
                    // The first argument is true unless the low two bits equal 2 (3 or 0 give
                    // true, 2 gives false); when shouldExecute says no, the else branch skips the
                    // whole group.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The current Dimension in the holder's size state becomes the lower
                        // bound, and NaN is passed as the upper bound.
                        float minSize = ((Dimension) ((SnapshotState) holder.sizeState).getValue()).value;
                        Modifier sized = SizeModifiers.constrain(ModifierCompanion.INSTANCE, minSize, Float.NaN);
                        int platformValue = q_2.a;
                        int flags;
                        // flags is captured here because DecorationContent needs the same value
                        // further down.
                        LineLimits lineLimits = new LineLimits(this.changed, flags = this.flags, style);
                        Modifier limited = sized.then(new LayoutElement(lineLimits));
                        boolean holderChanged = composer.changed(holder);
                        Object remembered = composer.rememberedValue();
                        // A new HolderCallback is made only when the holder changed or nothing was
                        // remembered yet, so recompositions with the same holder reuse one
                        // callback.
                        if (holderChanged || remembered == ComposerConstants.EMPTY) {
                            remembered = new HolderCallback(holder, 21);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 layoutProvider = (Function0) remembered;
                        Orientation orientation = (Orientation) ((SnapshotState) scrollState.orientationState).getValue();
                        int rangeDefault = TextUnitConstants.DEFAULT;
                        // Pick the selection edge that differs from the previously seen selection.
                        int offset = (int) (selection >> 32);
                        long previous = scrollState.previousSelection;
                        // Example: previous halves (3,3) and new halves (3,8): the high halves
                        // match, so the low half 8 is used; if both halves match, rangeMin of the
                        // new selection decides.
                        if (offset == (int) (previous >> 32)) {
                            offset = (int) (selection & 0xffffffffL);
                            if (offset == (int) (previous & 0xffffffffL)) {
                                offset = TextUnitConstants.rangeMin(selection);
                            }
                        }
                        // Stored only after the comparison, so the next call compares against this
                        // selection; storing it earlier would make both halves always match.
                        scrollState.previousSelection = selection;
                        TransformedText transformed = TextTransforms.transform(transformation, value.text);
                        // Ordinal 0 chooses the vertical scroll layout and 1 the horizontal one;
                        // any other ordinal throws NoWhenBranchMatchedException.
                        int ordinal = orientation.ordinal();
                        Modifier scrollLayout;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            scrollLayout = new HorizontalScrollLayout(scrollState, offset, transformed, layoutProvider);
                        } else {
                            scrollLayout = new VerticalScrollLayout(scrollState, offset, transformed, layoutProvider);
                        }
                        // The size-limited modifier comes first, then the scroll layout and the
                        // first two caller modifiers, then the style factory, then the last two
                        // modifiers; bring-into-view wraps the whole chain, and the decoration
                        // lambda is remembered under a fixed key.
                        ContainerLayout.layout(RelocationModifiers.bringIntoView(androidx.compose.ui.b_2.a(
                                InputModifiers.wrap(limited).then(scrollLayout).then(first).then(second),
                                new ComposedFactory(style, 2)).then(third).then(fourth), relocation),
                                ComposeUtils.rememberLambda(1412697320, new DecorationContent(selectionManager, holder,
                                        this.expanded, this.list, value, helper, density, flags), composer),
                                composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Mode 1: the field names do not match these roles; for example, header holds the first
     * modifier, items the fourth, extras the relocation object and footer the selection manager.
     */
    public MoreInfoContent(LayoutResultHolder holder, TextStyle style, int changed, int flags, ScrollState scrollState, AnnotatedText value, TextFieldValue transformation, Modifier first, Modifier second, Modifier third, Modifier fourth, androidx.compose.foundation.relocation.a_2 relocation, androidx.compose.foundation.text.selection.f_2 selectionManager, boolean expanded, Function1 list, TextLayoutHelper helper, Density density) {
        this.i = 1;
        this.scope = holder;
        this.params = style;
        this.changed = changed;
        this.flags = flags;
        this.position = scrollState;
        this.text = value;
        this.label = transformation;
        this.header = first;
        this.extraInfo = second;
        this.trailing = third;
        this.items = fourth;
        this.extras = relocation;
        this.footer = selectionManager;
        this.expanded = expanded;
        this.list = list;
        this.size = helper;
        this.extra = density;
    }
}
