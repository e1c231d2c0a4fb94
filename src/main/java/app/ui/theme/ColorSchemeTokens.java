package app.ui.theme;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorSchemeTokens {

    public static final float disabledOpacity;

    static {
        // loads the key token enum before the opacity is set
        ColorSchemeKeyTokens[] keyTokens = ColorSchemeKeyTokens.values();
        // An opacity fraction from 0 to 1, so 0.38 keeps 38% of full opacity.
        float f = 0.38f;
        disabledOpacity = f;
    }
}
