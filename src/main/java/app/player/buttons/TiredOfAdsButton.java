package app.player.buttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.player.actions.ClickAction;
import app.player.actions.TiredOfAdsClickAction;

/**
 * Control button with no container, built from a button widget alone, so the base view and
 * getContainer() are null. It starts enabled with an empty tip name and a new
 * TiredOfAdsClickAction. It is the only class here that overrides both background hooks, asking
 * for a dark unfocused and a rectangular focused background.
 */
public final class TiredOfAdsButton extends ControlButton {

    /**
     * The tip name is empty unless setTipsName is called.
     */
    public String tipsName = "";
    public final AppCompatButton btnView;
    public boolean isEnabled;
    public ClickAction clickAction;

    public TiredOfAdsButton(AppCompatButton appCompatButton) {
        // Null base view: any caller that reads view or getContainer() gets null.
        super(null);
        TiredOfAdsClickAction action = new TiredOfAdsClickAction();
        this.btnView = appCompatButton;
        // Enabled right after construction.
        this.isEnabled = true;
        this.clickAction = action;
    }

    @Override
    public final AppCompatButton getBtnView() {
        return this.btnView;
    }

    @Override
    public final ClickAction getClickAction() {
        return this.clickAction;
    }

    @Override
    public final View getContainer() {
        return null;
    }

    @Override
    public final String getTipsName() {
        return this.tipsName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TiredOfAdsButton) {
            TiredOfAdsButton tiredOfAdsButton = (TiredOfAdsButton) obj;
            // Compares the four instance fields only; the two background flags are fixed and need
            // no check.
            if (this.tipsName.equals(tiredOfAdsButton.tipsName) && this.btnView.equals(tiredOfAdsButton.btnView) && this.isEnabled == tiredOfAdsButton.isEnabled && this.clickAction.equals(tiredOfAdsButton.clickAction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean usesDarkUnfocusedBackground() {
        return true;
    }

    @Override
    public final boolean usesRectangleFocusedBackground() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds tipsName, btnView and isEnabled, applies two factors of 31, then adds clickAction.
        // It then appends 1231 twice, once for each true background flag, with a multiply by 31
        // between.
        return ((((this.clickAction.hashCode() + (((((this.btnView.hashCode() + (this.tipsName.hashCode() * 31)) * 31) + (this.isEnabled ? 1231 : 1237)) * 31 * 31))) * 31) + 1231) * 31) + 1231;
    }

    @Override
    public final void setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    @Override
    public final void setTipsName(String str) {
        this.tipsName = str;
    }

    @Override
    public final String toString() {
        String str = this.tipsName;
        boolean enabled = this.isEnabled;
        ClickAction action = this.clickAction;
        // The two background flags appear as literal true, matching the overrides.
        return "TiredOfAdsButton(tipsName=" + str + ", btnView=" + this.btnView + ", isEnabled=" + enabled + ", container=null, clickAction=" + action + ", usesRectangleFocusedBackground=true, usesDarkUnfocusedBackground=true)";
    }
}
