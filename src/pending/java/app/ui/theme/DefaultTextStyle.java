package app.ui.theme;

import app.style2.ParagraphStyleConfig;
import app.style2.TextStyleDefaults;

import c1.c_2;

import app.mapping2.m0_2;

/**
 * Holds the base style that TextStyles builds on, created once at class load.
 */
public abstract class DefaultTextStyle {
    public static final m0_2 style;

    static {
        m0_2 textStyle = m0_2.d;
        ParagraphStyleConfig paragraphStyleConfig = new ParagraphStyleConfig(0, TextStyleDefaults.b, 0);
        // Unlike TextStyles this uses mask 15204351, setting c_2.a and the paragraph config on top
        // of m0_2.d.
        style = m0_2.a(textStyle, 0L, 0L, null, null, 0L, 0L, c_2.a, paragraphStyleConfig, 15204351);
    }
}
