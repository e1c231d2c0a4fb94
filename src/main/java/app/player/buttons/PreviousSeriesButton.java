/*
 * Previous-series control, built the same way as the next-series button. A button widget sits in a
 * LinearLayoutCompat that is both the base view and the container. It starts disabled with a
 * PreviousSeriesClickAction created with false. It requests a delayed click, and its tip name,
 * enabled flag and action can all be replaced later.
 */
package app.player.buttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.player.actions.ClickAction;
import app.player.actions.PreviousSeriesClickAction;

public final class PreviousSeriesButton extends ControlButton {

    public String tipsName;
    public final AppCompatButton btnView;
    public boolean isEnabled;
    public ClickAction clickAction;
    public final LinearLayoutCompat container;

    public PreviousSeriesButton(String str, AppCompatButton appCompatButton, LinearLayoutCompat linearLayoutCompat) {
        // The container becomes the base class view, so the view field and getContainer() return
        // the same object.
        super(linearLayoutCompat);
        // Each button gets its own default action; after setClickAction the equality and hash
        // reflect the new action.
        PreviousSeriesClickAction action = new PreviousSeriesClickAction(false);
        this.tipsName = str;
        this.btnView = appCompatButton;
        // Disabled from construction; a caller must enable it explicitly.
        this.isEnabled = false;
        this.clickAction = action;
        this.container = linearLayoutCompat;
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
        return this.container;
    }

    @Override
    public final boolean shouldClickWithDelay() {
        return true;
    }

    @Override
    public final String getTipsName() {
        return this.tipsName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreviousSeriesButton) {
                PreviousSeriesButton previousSeriesButton = (PreviousSeriesButton) obj;
                // Dereferences its own tipsName, btnView, clickAction and container, so these
                // fields must not be null when equals runs.
                if (this.tipsName.equals(previousSeriesButton.tipsName) && this.btnView.equals(previousSeriesButton.btnView) && this.isEnabled == previousSeriesButton.isEnabled && this.clickAction.equals(previousSeriesButton.clickAction) && this.container.equals(previousSeriesButton.container)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Order of the fold: tipsName, btnView, isEnabled, clickAction, the constant 1231 for the
        // delayed-click flag, then container. Because the setters change the inputs, the hash can
        // differ before and after a setter call.
        return this.container.hashCode() + ((((this.clickAction.hashCode() + (((((this.btnView.hashCode() + (this.tipsName.hashCode() * 31)) * 31) + (this.isEnabled ? 1231 : 1237)) * 31))) * 31) + 1231) * 31);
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
        // The string lists the delay flag as a fixed true rather than calling the method.
        return "PreviousSeriesButton(tipsName=" + str + ", btnView=" + this.btnView + ", isEnabled=" + enabled + ", clickAction=" + action + ", shouldClickWithDelay=true, container=" + this.container + ")";
    }
}
