/*
 * Stores the nine arguments of a LazyColumn call so that the call can be repeated. invoke takes
 * the Composer, checks the Integer argument without using its value, and replays LazyColumn with
 * the stored fields in their declared order. It does not pass flags saved from the first call.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazycontent.LazyContent;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.ui.gestures.ContentGroupAlias;
import app.ui.layout.ContentGroup;
import compose.layout.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.ui.modifier.UiStateExt;
import app.version.Unit;

/**
 * Re-invokes LazyColumn with fixed arguments; the constructor's int argument is not stored.
 */
public final class ContentInvoker implements Function2 {
    public final Modifier uiState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final HorizontalAlignment horizontalAlignment;
    public final ContentGroup contentGroup;
    public final UiStateExt uiStateExt;
    public final ContentGroupAlias contentGroupAlias;
    public final boolean userScrollEnabled;
    public final androidx.compose.foundation.OverscrollEffect effect;
    public final Function1 content;

    /**
     * Each argument is stored unchanged in the field of matching name. The single boolean goes to
     * userScrollEnabled and is passed to LazyColumn as its seventh argument.
     */
    public ContentInvoker(Modifier uiState, androidx.compose.foundation.lazy.LazyListState listState, HorizontalAlignment horizontalAlignment, ContentGroup contentGroup, UiStateExt uiStateExt, ContentGroupAlias contentGroupAlias, boolean z, androidx.compose.foundation.OverscrollEffect effect, Function1 content, int i) {
        this.uiState = uiState;
        this.listState = listState;
        this.horizontalAlignment = horizontalAlignment;
        this.contentGroup = contentGroup;
        this.uiStateExt = uiStateExt;
        this.contentGroupAlias = contentGroupAlias;
        this.userScrollEnabled = z;
        this.effect = effect;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a Composer. The following Integer
        // is only checked for null through getClass, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are the fixed constant 196993 rather than any value from the caller;
        // its bit 1 forces recomposition.
        LazyContent.LazyColumn(this.uiState, this.listState, this.horizontalAlignment, this.contentGroup, this.uiStateExt, this.contentGroupAlias, this.userScrollEnabled, this.effect, this.content, composer, RecomposeUtil.updateChangedFlags(196993));
        return Unit.INSTANCE;
    }
}
