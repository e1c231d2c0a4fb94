/*
 * Creates a single static ProvidedValueFactory at class initialization, wrapping a
 * DefaultValueLambda built with argument 29.
 */
package config.defaults;

import app.ui.compose4.ProvidedValueFactory;

import jalvivio.DefaultValueLambda;

public abstract class ThemeDefaults {
    public static final ProvidedValueFactory defaultConfig;

    static {
        DefaultValueLambda defaultValueLambda = new DefaultValueLambda(29);
        defaultConfig = new ProvidedValueFactory(defaultValueLambda);
    }
}
