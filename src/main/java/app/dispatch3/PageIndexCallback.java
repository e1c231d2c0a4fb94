/*
 * Writes an int from a callback argument into a FocusSelectionHolder. Kind 0 takes the int from an
 * IntSize, and every other kind unboxes an Integer.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;
import app.ui.compose4.FocusSelectionHolder;
import androidx.compose.ui.unit.IntSize;
import app.version.Unit;

public final class PageIndexCallback implements Function1 {
    public final int variant;
    public final FocusSelectionHolder indexState;

    public PageIndexCallback(int i, FocusSelectionHolder focusSelectionHolder) {
        this.variant = i;
        this.indexState = focusSelectionHolder;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        int index;
        switch (this.variant) {
            case 0:
                IntSize packedIntPair = (IntSize) obj;
                // upper 32 bits of the packed pair
                index = (int) (packedIntPair.getPackedValue() >> 32);
                this.indexState.setIndex(index);
                break;
            case 1:
                // An argument of another type fails with ClassCastException, and a null one fails
                // on unboxing.
                index = ((Integer) obj).intValue();
                this.indexState.setIndex(index);
                break;
            default:
                index = ((Integer) obj).intValue();
                this.indexState.setIndex(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
