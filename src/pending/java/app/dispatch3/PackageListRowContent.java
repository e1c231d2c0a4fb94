/*
 * Composes a horizontal lazy row of package cards. The row's modifier is tagged PackageListRow and
 * padded, reports its size to indexState and forwards focus changes to onClick. The items come
 * from a remembered LazyRowContentLambda built from the selection, package list, anchor view,
 * three callbacks and focus requester. The Composer and changed flags arrive as invoke's two
 * arguments, and scrollState is passed on to the item content.
 */
package app.dispatch3;

import android.view.View;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.focus.FocusRequester;
import app.focus.ModifierExtensions;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.tv.packages.TabItems;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.FocusSelectionHolder;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.layout.HorizontalArrangement;
import app.ui.layout.HorizontalOrVerticalArrangement;
import app.ui.layout.PaddingUtils;
import androidx.compose.foundation.layout.PaddingValues;
import app.ui.layout2.Dimens;
import app.ui.lazy.LazyRows;
import androidx.compose.ui.Modifier;
import app.ui.positioning.GlobalPositionModifiers;
import androidx.compose.ui.platform.TestTagKt;
import app.version.Unit;

import java.util.List;

public final class PackageListRowContent implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final Function1 onClick;
    public final LazyListState lazyListState;
    public final float spacing;
    public final TabItems selection;
    public final List packages;
    public final View anchorView;
    public final Function1 onPackageSelected;
    public final Function1 onPackageDetails;
    public final Function1 onRemove;
    public final FocusRequester contentModifier;
    public final FocusSelectionHolder indexState;
    public final FocusSelectionHolder scrollState;

    public PackageListRowContent(Modifier modifier, float f, Function1 function1, LazyListState lazyListState, float f2, TabItems tabItems, List packages, View anchorView, Function1 onPackageSelected, Function1 function12, Function1 function13, FocusRequester focusRequesterHandle, FocusSelectionHolder focusSelectionHolder, FocusSelectionHolder focusSelectionHolder2) {
        this.modifier = modifier;
        this.width = f;
        this.onClick = function1;
        this.lazyListState = lazyListState;
        this.spacing = f2;
        this.selection = tabItems;
        this.packages = packages;
        this.anchorView = anchorView;
        this.onPackageSelected = onPackageSelected;
        this.onPackageDetails = function12;
        this.onRemove = function13;
        this.contentModifier = focusRequesterHandle;
        this.indexState = focusSelectionHolder;
        this.scrollState = focusSelectionHolder2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        // Flags such as 2 or 6 skip the body, and skipToGroupEnd reuses the earlier output; 1 or 3
        // runs it.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier padding = PaddingUtils.padding(TestTagKt.testTag(this.modifier, "PackageListRow"), this.width, 0.0f, 0.0f, 0.0f, 14);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // Created only while the slot is EMPTY, so the callback is built once and keeps the
            // indexState it was first given.
            if (rememberedValue == empty) {
                rememberedValue = new PageIndexCallback(0, this.indexState);
                composer.updateRememberedValue(rememberedValue);
            }
            // The position callback is chained before the focus handler, and onClick receives the
            // focus changes directly.
            Modifier a11 = ModifierExtensions.onFocusChanged(GlobalPositionModifiers.onGloballyPositioned(padding, (Function1) rememberedValue), this.onClick);
            // The content padding uses spacing as its third value; items start at the row start
            // and are spaced by Dimens.contentWidth.
            PaddingValues contentPadding = PaddingUtils.paddingValues(0.0f, 0.0f, this.spacing, 0.0f, 11);
            HorizontalArrangement start = Arrangement.START;
            HorizontalOrVerticalArrangement spacedBy = Arrangement.spacedBy(Dimens.contentWidth);
            TabItems tabItems = this.selection;
            // The selection, package list, anchor view, three callbacks and focus requester are
            // compared in turn. Any change, or an EMPTY slot, rebuilds LazyRowContentLambda.
            boolean changed = composer.changed(tabItems);
            List list = this.packages;
            // The list and the view are compared by instance, so a new list with equal contents
            // still rebuilds the content.
            boolean changedInstance2 = changed | composer.changedInstance(list);
            View view = this.anchorView;
            boolean changedInstance3 = changedInstance2 | composer.changedInstance(view);
            Function1 function1 = this.onPackageSelected;
            boolean changed2 = changedInstance3 | composer.changed(function1);
            Function1 function12 = this.onPackageDetails;
            boolean changed3 = changed2 | composer.changed(function12);
            Function1 function13 = this.onRemove;
            boolean changed4 = changed3 | composer.changed(function13);
            FocusRequester focusRequesterHandle = this.contentModifier;
            boolean changed5 = changed4 | composer.changed(focusRequesterHandle);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed5 || rememberedValue2 == empty) {
                LazyRowContentLambda lazyRowContentLambda = new LazyRowContentLambda(tabItems, list, view, function1, function12, function13, focusRequesterHandle, this.scrollState);
                composer.updateRememberedValue(lazyRowContentLambda);
                rememberedValue2 = lazyRowContentLambda;
            }
            // The remembered content lambda is the row's item builder, and lazyListState carries
            // its scroll position.
            LazyRows.lazyRow(a11, this.lazyListState, contentPadding, spacedBy, null, null, false, null, (Function1) rememberedValue2, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
