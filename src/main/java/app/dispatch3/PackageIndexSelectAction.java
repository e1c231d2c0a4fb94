/*
 * Click action for a package card at a fixed index: it records that index in the shared
 * FocusSelectionHolder and then reports it to a callback.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.compose4.FocusSelectionHolder;
import app.version.Unit;

public final class PackageIndexSelectAction implements Function0 {
    public final int index;
    public final Function1 onSelect;
    public final FocusSelectionHolder state;

    public PackageIndexSelectAction(int i, Function1 function1, FocusSelectionHolder focusSelectionHolder) {
        this.index = i;
        this.onSelect = function1;
        this.state = focusSelectionHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Updating the holder first means the callback already sees the new index when it runs.
        this.state.setIndex(this.index);
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
