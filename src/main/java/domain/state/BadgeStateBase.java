/*
 * Holds the final text, code and SolidColor action that badge states such as SaleBadgeState set
 * once through the constructor.
 */
package domain.state;

import androidx.compose.ui.graphics.SolidColor;

import tv.oneplusone.core.common.resources.PopcornText;

public abstract class BadgeStateBase implements DetailModel {
    public final PopcornText text;
    public final long code;
    public final SolidColor action;

    public BadgeStateBase(PopcornText text, long code, SolidColor action) {
        this.text = text;
        this.code = code;
        this.action = action;
    }
}
