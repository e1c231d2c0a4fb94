/*
 * Captures the arguments of one TextColors.render call so it can be replayed with a fresh
 * Composer. invoke casts its first argument to the Composer, sets bit 0 of the stored change mask
 * and passes it through RecomposeUtil.updateChangedFlags. It then calls render with every stored
 * field and the second mask, and returns Unit.INSTANCE.
 */
package app.ui.progress;

import androidx.compose.ui.graphics.Brush;

import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState;

import androidx.compose.runtime.Composer;

import app.ui.compose4.RecomposeUtil;

import compose.layout.HorizontalAlignment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import buttons.TextColors;

import androidx.compose.ui.Modifier;

import app.version.Unit;

import androidx.compose.ui.text.TextStyle;

public final class ProgressButtonLambda implements Function2 {

    public final String text;

    public final Modifier uiState;

    public final boolean enabled;

    public final float borderWidth;

    public final HorizontalAlignment horizontalAlignment;

    public final Brush brush;

    public final TextStyle textStyle;

    public final Function0 onClick;

    /**
     * The change mask captured from the original call; every replay starts from this same value.
     */
    public final int changed;

    /**
     * The second mask, which is passed to render exactly as stored.
     */
    public final int changedFlags;

    public final long minValue;

    public final long maxValue;

    public final ProgressButtonState buttonState;

    /**
     * The parameter order puts minValue and maxValue before brush, matching render's argument list
     * rather than the field declaration order.
     */
    public ProgressButtonLambda(String text, Modifier uiState, boolean enabled, float borderWidth, HorizontalAlignment horizontalAlignment, long minValue, long maxValue, Brush brush, ProgressButtonState progressButtonState, TextStyle textStyle, Function0 action, int changed, int changedFlags) {
        this.text = text;
        this.uiState = uiState;
        this.enabled = enabled;
        this.borderWidth = borderWidth;
        this.horizontalAlignment = horizontalAlignment;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.brush = brush;
        this.buttonState = progressButtonState;
        this.textStyle = textStyle;
        this.onClick = action;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bit 0 is ORed in on every replay before the helper adjusts the mask; the stored field
        // itself is not changed.
        int updatedChanged = RecomposeUtil.updateChangedFlags(this.changed | 1);
        TextColors.render(this.text, this.uiState, this.enabled, this.borderWidth, this.horizontalAlignment, this.minValue, this.maxValue, this.brush, this.buttonState, this.textStyle, this.onClick, composer, updatedChanged, this.changedFlags);
        // Function2 must return an Object, so Unit.INSTANCE is returned in place of a result.
        return Unit.INSTANCE;
    }
}
