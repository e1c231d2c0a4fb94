/*
 * Composes one package card in a lazy row from an item scope value, an index, a Composer and
 * changed flags. It looks up the card and its focus requester at that index and builds a tagged,
 * fixed-size modifier with focus-change and key handlers. It then renders
 * SharedHelpers.PackageCard with remembered click actions. packages and packageModifiers must both
 * hold an entry at every index passed in, and the remembered slots must be read in the same order
 * on each composition.
 */
package app.dispatch3;

import android.view.View;

import androidx.compose.ui.focus.FocusRequester;
import app.focus.ModifierExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.lazylist.StatePair;
import app.tv.packages.TabItems;
import app.tv.support.AppHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.FocusSelectionHolder;
import app.ui.layout.SizeModifiers;
import app.ui.modifier.ModifierCompanion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.util.SharedHelpers;
import app.version.Unit;
import domain.state.PackageCardUi;
import input.keyevent.KeyEventModifiers;

import java.util.ArrayList;
import java.util.List;

public final class PackageCardItem implements Function4 {
    public final ArrayList packages;
    public final List packageModifiers;
    public final TabItems selection;
    public final View anchorView;
    public final Function1 onSelect;
    public final Function1 onDetails;
    public final Function1 onRemove;
    public final FocusRequester modifier;
    public final FocusSelectionHolder scrollState;

    public PackageCardItem(ArrayList packages, List packageModifiers, TabItems tabItems, View anchorView, Function1 function1, Function1 function12, Function1 function13, FocusRequester focusRequesterHandle, FocusSelectionHolder focusSelectionHolder) {
        this.packages = packages;
        this.packageModifiers = packageModifiers;
        this.selection = tabItems;
        this.anchorView = anchorView;
        this.onSelect = function1;
        this.onDetails = function12;
        this.onRemove = function13;
        this.modifier = focusRequesterHandle;
        this.scrollState = focusSelectionHolder;
    }

    @Override // app.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        StatePair statePair = (StatePair) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int flags;
        // When the caller left the first parameter's bits (mask 6) empty, statePair is compared
        // here, recording 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(statePair) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Same for the index in bits 0x30: 32 means changed, 16 unchanged.
        if ((changedFlags & 0x30) == 0) {
            flags |= composer.changed(intValue) ? 32 : 16;
        }
        // 146 is 0x80, 0x10 and 0x2 with bit 0 clear. So the body is skipped only when nothing
        // forces it, statePair and the index are both unchanged, and the caller set 0x80;
        // otherwise it runs.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // Read before the replace group starts, so an index past the end of packages throws
            // before any group is opened.
            PackageCardUi packageCardUi = (PackageCardUi) this.packages.get(intValue);
            composer.startReplaceGroup(1632638166);
            String cardTag = "PackageCard" + intValue;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier a4 = TestTagKt.testTag(companion, cardTag);
            List list = this.packageModifiers;
            Modifier height = SizeModifiers.height(SizeModifiers.width(ModifierExtensions.focusRequester(a4, (FocusRequester) list.get(intValue)), LayoutDefaults.sideWidth), LayoutDefaults.totalWidth);
            // (flags & 0x70) ^ 0x30 exceeds 32 only when bit 0x40 is set, and then
            // composer.changed(intValue) decides. Otherwise the index counts as changed only when
            // the 0x30 bits equal 32: for example, 32 gives 16 here and true, while 16 gives 32
            // and false.
            int indexFlags = flags & 0x70 ^ 0x30;
            boolean changedInstance = (indexFlags > 32 && composer.changed(intValue) || (flags & 0x30) == 32) | composer.changedInstance(list);
            TabItems tabItems = this.selection;
            boolean changed = changedInstance | composer.changed(tabItems);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // Rebuilt when the index, the requester list or the selection changes, or while the
            // slot is still EMPTY; kind 0 of FocusNavigationLambda becomes the focus-change
            // handler.
            if (changed || rememberedValue == empty) {
                rememberedValue = new FocusNavigationLambda(intValue, list, tabItems, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier a11 = ModifierExtensions.onFocusChanged(height, (Function1) rememberedValue);
            boolean indexChanged = indexFlags > 32 && composer.changed(intValue) || (flags & 0x30) == 32;
            View view = this.anchorView;
            boolean changedInstance2 = indexChanged | composer.changedInstance(view) | composer.changed(tabItems);
            Object rememberedValue2 = composer.rememberedValue();
            // Kind 1 of FocusNavigationLambda, keyed on index, anchor view and selection, becomes
            // the key event handler chained after the focus handler.
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = new FocusNavigationLambda(intValue, view, tabItems, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier then = a11.then(KeyEventModifiers.onKeyEvent(companion, (Function1) rememberedValue2));
            String testTag = AppHelpers.concatInt(intValue, "PackageCard");
            Function1 function1 = this.onSelect;
            boolean changed2 = composer.changed(function1) | composer.changed(packageCardUi);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == empty) {
                // Clicking hands this card to onSelect; rebuilt when the callback or the card
                // changes.
                rememberedValue3 = new PackageClickAction(function1, packageCardUi, 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 action = (Function0) rememberedValue3;
            Function1 function12 = this.onDetails;
            boolean changed3 = composer.changed(function12) | composer.changed(packageCardUi);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed3 || rememberedValue4 == empty) {
                // The kind 1 wrapper hands the card to onDetails instead.
                rememberedValue4 = new PackageClickAction(function12, packageCardUi, 1);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 action2 = (Function0) rememberedValue4;
            boolean changed4 = indexFlags > 32 && composer.changed(intValue) || (flags & 0x30) == 32;
            Function1 function13 = this.onRemove;
            boolean changed5 = changed4 | composer.changed(function13);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == empty) {
                // Keyed on index and onRemove; when invoked, it stores the index in scrollState
                // before calling onRemove with it.
                rememberedValue5 = new PackageIndexSelectAction(intValue, function13, this.scrollState);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The card gets two tags: cardTag on its modifier and the AppHelpers.concatInt result
            // as a separate argument.
            SharedHelpers.PackageCard(packageCardUi, then, action, action2, (Function0) rememberedValue5, this.modifier, testTag, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
