/*
 * Skip-intro control that wraps only a button widget. It has no container, so both the base view
 * and getContainer() are null. It starts enabled with an empty tip name and its own
 * SkipIntroClickAction, and it requests the rectangular focused background.
 */
package app.player.buttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.player.actions.ClickAction;
import app.player.actions.SkipIntroClickAction;

public final class SkipIntroButton extends ControlButton {

    /**
     * Starts empty because the constructor takes no tip text; setTipsName can change it.
     */
    public String tipsName = "";
    public final AppCompatButton btnView;
    public boolean isEnabled;
    public ClickAction clickAction;

    public SkipIntroButton(AppCompatButton appCompatButton) {
        // With no container, the base view field is null, so code that reads view or
        // getContainer() must handle null.
        super(null);
        SkipIntroClickAction action = new SkipIntroClickAction();
        this.btnView = appCompatButton;
        // Enabled from the start, unlike the series buttons.
        this.isEnabled = true;
        this.clickAction = action;
    }

    @Override
    public final AppCompatButton getBtnView() {
        return this.btnView;
    }

    @Override
    public final boolean usesRectangleFocusedBackground() {
        return true;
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
        if (obj instanceof SkipIntroButton) {
            SkipIntroButton skipIntroButton = (SkipIntroButton) obj;
            // The container is not compared because it is always null for this class.
            if (this.tipsName.equals(skipIntroButton.tipsName) && this.btnView.equals(skipIntroButton.btnView) && this.isEnabled == skipIntroButton.isEnabled && this.clickAction.equals(skipIntroButton.clickAction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds tipsName, btnView and isEnabled, then applies an extra factor of 31 with no term
        // added. Then it adds clickAction, multiplies by 31 and adds 1231, the true-hash of the
        // rectangle-background flag.
        return ((this.clickAction.hashCode() + (((((this.btnView.hashCode() + (this.tipsName.hashCode() * 31)) * 31) + (this.isEnabled ? 1231 : 1237)) * 31 * 31))) * 31) + 1231;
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
        // The string states the container as null and the rectangle-background flag as true,
        // mirroring the fixed overrides.
        return "SkipIntroButton(tipsName=" + str + ", btnView=" + this.btnView + ", isEnabled=" + enabled + ", container=null, clickAction=" + action + ", usesRectangleFocusedBackground=true)";
    }
}
