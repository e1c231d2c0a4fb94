/*
 * Holds one shared ProviderFactory, built from a DefaultValueFactory once when the class is
 * initialised.
 */
package app.compose.view;

import app.ui.defaults.ProviderFactory;
import app.ui.defaults.DefaultValueFactory;

public abstract class CacheHolder {
    public static final ProviderFactory DEFAULT_CACHE;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(22);
        DEFAULT_CACHE = new ProviderFactory(factory);
    }
}
