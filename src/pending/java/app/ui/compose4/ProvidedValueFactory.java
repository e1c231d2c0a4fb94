package app.ui.compose4;

import functions.Action;

public final class ProvidedValueFactory extends androidx.compose.runtime.h_2 {

    @Override
    public final ButtonTintHelper a(Object value) {
        // A null value sets hasTintList, so resolveValue returns null for it.
        boolean changed = value == null;
        return new ButtonTintHelper(this, value, changed, null, false);
    }

    public ProvidedValueFactory(Action action) {
        super(action);
    }
}
