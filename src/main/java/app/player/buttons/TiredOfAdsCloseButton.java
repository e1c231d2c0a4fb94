/*
 * Close button for the same panel, made from a button widget with no container, so the base view
 * and getContainer() are null. It starts enabled with an empty tip name and a new
 * TiredOfAdsCloseClickAction. It overrides only the dark unfocused background hook, so its focused
 * background stays the default.
 */
package app.player.buttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.player.actions.ClickAction;
import app.player.actions.TiredOfAdsCloseClickAction;

public final class TiredOfAdsCloseButton extends ControlButton {

    /**
     * Empty until setTipsName assigns text.
     */
    public String tipsName = "";
    public final AppCompatButton btnView;
    public boolean isEnabled;
    public ClickAction clickAction;

    public TiredOfAdsCloseButton(AppCompatButton appCompatButton) {
        // The base view is null because there is no container layout.
        super(null);
        TiredOfAdsCloseClickAction action = new TiredOfAdsCloseClickAction();
        this.btnView = appCompatButton;
        // Enabled as soon as it is constructed.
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
        if (obj instanceof TiredOfAdsCloseButton) {
            TiredOfAdsCloseButton tiredOfAdsCloseButton = (TiredOfAdsCloseButton) obj;
            // The container is left out of the comparison since it is always null.
            if (this.tipsName.equals(tiredOfAdsCloseButton.tipsName) && this.btnView.equals(tiredOfAdsCloseButton.btnView) && this.isEnabled == tiredOfAdsCloseButton.isEnabled && this.clickAction.equals(tiredOfAdsCloseButton.clickAction)) {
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
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Same fold as the skip-intro hash: tipsName, btnView, isEnabled, an extra factor of 31,
        // clickAction. The final 1231 stands for the dark-background flag.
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
        // Lists only the dark-background flag as true, since the rectangle hook is not overridden.
        return "TiredOfAdsCloseButton(tipsName=" + str + ", btnView=" + this.btnView + ", isEnabled=" + enabled + ", container=null, clickAction=" + action + ", usesDarkUnfocusedBackground=true)";
    }
}
