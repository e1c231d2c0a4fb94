/*
 * Holds one static composition local, created at class initialization, whose default comes from
 * ProviderFactory id 0, which returns null.
 */
package app.ui.defaults;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultProviders {
    public static final StaticProvidableCompositionLocal defaultLocal;

    static {
        ProviderFactory providerFactory = new ProviderFactory(0);
        defaultLocal = new StaticProvidableCompositionLocal(providerFactory);
    }
}
