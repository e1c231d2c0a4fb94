package app.ui.defaults;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.media.factory.SecurityLevelResolver;
import java.text.DateFormat;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int id;

    public ProviderFactory(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Static field reads without further use keep the owning classes initialized as before.
        switch (this.id) {
            case 0:
                StaticProvidableCompositionLocal defaultLocal = DefaultProviders.defaultLocal;
                return null;
            case 19:
                // Style 3 is DateFormat.SHORT for the date and 1 is DateFormat.LONG for the time.
                return DateFormat.getDateTimeInstance(3, 1);
            case 21:
                return unit;
            case 25:
                // This id must never be invoked; it reports the call, then throws so no value is
                // ever returned.
                androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 26:
                // Reached when the local is read with no value provided.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            // No line of the tree constructs this factory with another id.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    // Always creates the factory for index 23; the argument is not used.
    public ProviderFactory(Object owner) {
        // Always creates the factory for index 23, whatever owner is passed.
        this.id = 23;
    }
}
