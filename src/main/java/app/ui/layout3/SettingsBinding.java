/*
 * Groups the views of a settings panel: five buttons, two texts, a radio group and six switches,
 * all stored as the constructor receives them. Four accessors return existing fields under other
 * names, so each of those views can be reached two ways. No view is looked up or inflated here.
 */
package app.ui.layout3;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    public final @NonNull ConstraintLayout rootLayout;

    public final @NonNull Button primaryButton;

    public final @NonNull TextView titleText;

    public final @NonNull RadioGroup optionsGroup;

    public final @NonNull Button cancelButton;

    public final @NonNull TextView messageText;

    public final @NonNull Button okButton;

    public final @NonNull Button retryButton;

    public final @NonNull Switch toggleOne;

    public final @NonNull Switch toggleTwo;

    public final @NonNull Switch toggleThree;

    public final @NonNull Switch toggleFour;

    public final @NonNull Switch toggleFive;

    public final @NonNull Switch toggleSix;

    public final @NonNull Button closeButton;

    /**
     * Several neighbouring parameters share a type, so a swapped Button or Switch argument
     * compiles and quietly puts a view in the wrong field.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
            @NonNull TextView titleText, @NonNull RadioGroup optionsGroup,
            @NonNull Button cancelButton, @NonNull TextView messageText, @NonNull Button okButton,
            @NonNull Button retryButton, @NonNull Switch toggleOne, @NonNull Switch toggleTwo,
            @NonNull Switch toggleThree, @NonNull Switch toggleFour, @NonNull Switch toggleFive,
            @NonNull Switch toggleSix, @NonNull Button closeButton) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.optionsGroup = optionsGroup;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.okButton = okButton;
        this.retryButton = retryButton;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
        this.toggleFour = toggleFour;
        this.toggleFive = toggleFive;
        this.toggleSix = toggleSix;
        this.closeButton = closeButton;
    }

    /**
     * Returns primaryButton, so this accessor and the field give the same view.
     */
    public @NonNull Button getClearLogsButton() {
        return primaryButton;
    }

    /**
     * Returns titleText.
     */
    public @NonNull TextView getDevAppVersionValue() {
        return titleText;
    }

    /**
     * Returns cancelButton, which has no separate field of this name.
     */
    public @NonNull Button getLogCodecs() {
        return cancelButton;
    }

    /**
     * Returns messageText.
     */
    public @NonNull TextView getLogsTextView() {
        return messageText;
    }

    @Override
    public @NonNull View getRoot() {
        // rootLayout is returned as the root, as the constructor stored it.
        return rootLayout;
    }
}
