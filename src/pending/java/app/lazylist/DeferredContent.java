/*
 * Replays one of two composable calls, LazyRow or ContentColumn, from arguments captured at
 * construction. Each constructor fixes variant and fills the same nine slots plus changedFlags.
 * invoke switches on variant, casts each Object slot back to the type that constructor stored, and
 * passes the stored flags with bit 1 added. The constructors and the switch branches must agree
 * slot by slot, or a cast fails.
 */
package app.lazylist;

import app.replenishment.ActionButtonUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazycontent.LazyContent;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.gestures.ContentGroupAlias;
import app.ui.layout.ContentGroup;
import compose.layout.HorizontalAlignment;
import app.ui.layout.LayoutArrangement;
import app.ui.modifier.ItemAlignment;
import androidx.compose.ui.Modifier;
import app.version.Unit;

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

/** Re-invokes a composable with stored arguments; variant selects which composable. */
public final class DeferredContent implements Function2 {

    /**
     * Selects the target: 0 re-invokes LazyRow, any other value re-invokes ContentColumn. The
     * field names tell which argument each field holds in each variant.
     */
    public final int variant;
    public final Object modifierOrTitle;
    public final Object stateOrSubtitle;
    public final Object paddingOrFocusRequester;
    public final Object arrangementOrOnBack;
    /**
     * The only primitive slot: LazyRow receives it as its seventh argument, and ContentColumn as
     * its fifth.
     */
    public final boolean enabled;
    public final Object alignmentOrContent;
    /**
     * In variant 0 this slot holds the ContentGroupAlias argument, which LazyRow receives as its
     * sixth argument. In variant 1 it holds the third String.
     */
    public final Object flingOrText;
    public final Object effectOrActionButton;
    public final Object contentOrActionFocusRequester;
    /**
     * Kept unchanged; each invoke branch ORs in 1 only in the value it forwards.
     */
    public final int changedFlags;

    /**
     * Builds variant 1 for ContentColumn. The two FocusRequester arguments go to different slots,
     * and so do the three Strings. Because each pair is cast back to the same type, swapping them
     * here would compile and run without any error.
     */
    public DeferredContent(String str, String str2, FocusRequester focusRequesterHandle, Function0 onBack, boolean z, ContentGroup topContent, String str3, ActionButtonUi actionButtonUi, FocusRequester actionButtonFocusRequester, int i) {
        this.variant = 1;
        this.modifierOrTitle = str;
        this.stateOrSubtitle = str2;
        this.paddingOrFocusRequester = focusRequesterHandle;
        this.arrangementOrOnBack = onBack;
        this.enabled = z;
        this.alignmentOrContent = topContent;
        this.flingOrText = str3;
        this.effectOrActionButton = actionButtonUi;
        this.contentOrActionFocusRequester = actionButtonFocusRequester;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set variant, and only to 0 or 1, so the default branch serves
        // variant 1.
        switch (this.variant) {
            case 0:
                // Throws ClassCastException unless the first argument is a Composer; the Integer
                // argument is only checked for null.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 1 on the stored flags forces recomposition of the call.
                LazyContent.LazyRow((Modifier) this.modifierOrTitle, (androidx.compose.foundation.lazy.LazyListState) this.stateOrSubtitle, (HorizontalAlignment) this.paddingOrFocusRequester, (LayoutArrangement) this.arrangementOrOnBack, (ItemAlignment) this.alignmentOrContent, (ContentGroupAlias) this.flingOrText, this.enabled, (androidx.compose.foundation.OverscrollEffect) this.effectOrActionButton, (Function1) this.contentOrActionFocusRequester, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments are passed in constructor order; a mismatch would fail the casts.
                QrCodeFragmentKt.ContentColumn((String) this.modifierOrTitle, (String) this.stateOrSubtitle, (FocusRequester) this.paddingOrFocusRequester, (Function0) this.arrangementOrOnBack, this.enabled, (ContentGroup) this.alignmentOrContent, (String) this.flingOrText, (ActionButtonUi) this.effectOrActionButton, (FocusRequester) this.contentOrActionFocusRequester, composer2, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0; the argument order differs from the field order, for example itemAlignment
     * is stored in alignmentOrContent.
     */
    public DeferredContent(Modifier uiState, androidx.compose.foundation.lazy.LazyListState listState, HorizontalAlignment horizontalAlignment, LayoutArrangement layoutArrangement, ItemAlignment itemAlignment, ContentGroupAlias contentGroupAlias, boolean z, androidx.compose.foundation.OverscrollEffect effect, Function1 content, int i) {
        // Variant 0 routes invoke to the LazyRow branch. The casts there expect exactly the types
        // stored below.
        this.variant = 0;
        this.modifierOrTitle = uiState;
        this.stateOrSubtitle = listState;
        this.paddingOrFocusRequester = horizontalAlignment;
        this.arrangementOrOnBack = layoutArrangement;
        this.alignmentOrContent = itemAlignment;
        this.flingOrText = contentGroupAlias;
        // The boolean comes seventh in this constructor and is passed back as LazyRow's seventh
        // argument.
        this.enabled = z;
        this.effectOrActionButton = effect;
        this.contentOrActionFocusRequester = content;
        this.changedFlags = i;
    }
}
