/*
 * Two distinct AsyncLoaderConfig instances, built with the same argument and shared as static
 * defaults.
 */
package app.ui.compose4;

import loader.AsyncLoaderConfig;

public abstract class SharedDispatchers {
    public static final AsyncLoaderConfig DEFAULT_CONFIG = new AsyncLoaderConfig(28);
    public static final AsyncLoaderConfig ALTERNATE_CONFIG = new AsyncLoaderConfig(28);
}
