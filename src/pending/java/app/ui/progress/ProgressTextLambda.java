/*
 * Captures one ThankYouPageMapper.render call so it can be rerun with a fresh Composer. invoke
 * casts its first argument to the Composer and sets bit 0 of the single stored mask before
 * RecomposeUtil.updateChangedFlags. It then calls render with all stored fields and returns
 * Unit.INSTANCE. Unlike the other two progress lambdas, it carries only one change mask.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import app.payment.flow.ThankYouPageMapper;

import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import compose.layout.HorizontalAlignment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import shapes.CornerShape;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Modifier;

public final class ProgressTextLambda implements Function2 {

    /**
     * uiState and modifier have the same Modifier type but fill different render parameters, the
     * first and the sixth, so swapping them still compiles.
     */
    public final androidx.compose.ui.Modifier uiState;

    public final boolean enabled;

    public final float elevation;

    public final String text;

    public final HorizontalAlignment horizontalAlignment;

    public final Modifier modifier;

    public final CornerShape cornerShape;

    public final TextStyle textStyle;

    public final Function0 action;

    public final int changed;

    public ProgressTextLambda(androidx.compose.ui.Modifier uiState, boolean enabled, float elevation, String text, HorizontalAlignment horizontalAlignment, Modifier modifier, CornerShape cornerShape, TextStyle textStyle, Function0 action, int changed) {
        this.uiState = uiState;
        this.enabled = enabled;
        this.elevation = elevation;
        this.text = text;
        this.horizontalAlignment = horizontalAlignment;
        this.modifier = modifier;
        this.cornerShape = cornerShape;
        this.textStyle = textStyle;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int updatedChanged = RecomposeUtil.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor's order, with the Composer and the recomputed mask
        // appended last.
        ThankYouPageMapper.render(this.uiState, this.enabled, this.elevation, this.text, this.horizontalAlignment, this.modifier, this.cornerShape, this.textStyle, this.action, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
