package app.ui.theme;

import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.material3.tokens.TypographyTokensKt;

import androidx.compose.material3.internal.DefaultPlatformTextStyle_androidKt;

import androidx.compose.ui.text.TextStyle;
import app.mapping2.M0_2Kt;

/**
 * Holds the base style that TextStyles builds on, created once at class load.
 */
public abstract class DefaultTextStyle {
    public static final TextStyle style;

    static {
        TextStyle textStyle = TextStyle.Companion.getDefault();
        LineHeightStyle paragraphStyleConfig = TypographyTokensKt.getDefaultLineHeightStyle();
        // Unlike TextStyles this uses mask 15204351, setting the platform style and the line-height
        // style on top of TextStyle.Default.
        style = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, 0L, null, null, 0L, 0L, DefaultPlatformTextStyle_androidKt.defaultPlatformTextStyle(), paragraphStyleConfig, 15204351);
    }
}
