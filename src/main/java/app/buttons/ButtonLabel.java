/*
 * Immutable value that pairs a button action with its label text and icon id. It supplies
 * field-by-field equality, a matching hash and a readable toString.
 */
package app.buttons;

import playaction.ButtonLabelAction;
import playaction.NoneAction;

import app.formatting.NordeRoHelpers;
import app.hashing.ChannelSelectionUtils;

public final class ButtonLabel {
    /**
     * Shared placeholder label. Because equals compares values, any label built from the same
     * three values counts as equal to it.
     */
    public static final ButtonLabel EMPTY = new ButtonLabel(NoneAction.INSTANCE, "", -1);

    public final ButtonLabelAction buttonLabelAction;
    public final String actionText;
    public final int actionIcon;

    public ButtonLabel(ButtonLabelAction buttonLabelAction, String actionText, int actionIcon) {
        this.buttonLabelAction = buttonLabelAction;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity is checked first. Otherwise all three fields must match, and both the action
        // and the text are dereferenced, so they are expected to be non-null.
        if (this != obj) {
            if (obj instanceof ButtonLabel) {
                ButtonLabel buttonLabel = (ButtonLabel) obj;
                return this.buttonLabelAction.equals(buttonLabel.buttonLabelAction) && this.actionText.equals(buttonLabel.actionText) && this.actionIcon == buttonLabel.actionIcon;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The action hash times 31 is folded with the text through hashString, then the icon id is
        // added. Labels that are equal under equals therefore hash alike.
        return ChannelSelectionUtils.hashString(this.buttonLabelAction.hashCode() * 31, 31, this.actionText) + this.actionIcon;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ButtonLabel(buttonLabelAction=");
        sb2.append(this.buttonLabelAction);
        sb2.append(", actionText=");
        sb2.append(this.actionText);
        sb2.append(", actionIcon=");
        return NordeRoHelpers.appendIntString(sb2, this.actionIcon, ")");
    }
}
