/*
 * A composition local whose default value comes from the factory passed to the superclass. Its
 * default provided value is built directly around the given value.
 */
package app.ui.compose4;

import kotlin.jvm.functions.Function0;

public final class ProvidedValueFactory extends androidx.compose.runtime.ProvidableCompositionLocal {

    @Override
    public final androidx.compose.runtime.ProvidedValue defaultProvidedValue$runtime(Object value) {
        // The flag passed to ProvidedValue is true only when the value is null.
        boolean changed = value == null;
        return new androidx.compose.runtime.ProvidedValue(this, value, changed, null, null, null, false);
    }

    public ProvidedValueFactory(Function0 action) {
        super(action);
    }
}
