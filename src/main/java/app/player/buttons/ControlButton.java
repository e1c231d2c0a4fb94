/*
 * Abstract base for player control buttons. Each subclass supplies its button widget, an optional
 * container, a tip label, an enabled flag and a click action that can be replaced. The three hook
 * methods default to false, so a subclass overrides only the ones it needs.
 */
package app.player.buttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.player.actions.ClickAction;

public abstract class ControlButton {

    /**
     * Holds the view passed to the constructor; the container-less subclasses pass null here.
     */
    public final View view;

    public ControlButton(View view) {
        this.view = view;
    }

    public abstract AppCompatButton getBtnView();

    public abstract ClickAction getClickAction();

    public abstract View getContainer();

    public abstract String getTipsName();

    public abstract boolean isEnabled();

    public abstract void setClickAction(ClickAction clickAction);

    public abstract void setEnabled(boolean enabled);

    public abstract void setTipsName(String str);

    public boolean shouldClickWithDelay() {
        return false;
    }

    public boolean usesDarkUnfocusedBackground() {
        return false;
    }

    public boolean usesRectangleFocusedBackground() {
        return false;
    }
}
