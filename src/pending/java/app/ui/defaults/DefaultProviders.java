package app.ui.defaults;

import app.ui.compose4.q_2;

/**
 * Creates the shared default local once when the class loads.
 */
public abstract class DefaultProviders {
    public static final q_2 defaultLocal;

    static {
        // Id 0 makes the factory return null after reading this same field.
        ProviderFactory providerFactory = new ProviderFactory(0);
        defaultLocal = new q_2(providerFactory);
    }
}
