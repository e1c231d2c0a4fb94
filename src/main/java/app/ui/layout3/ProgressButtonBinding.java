/*
 * Holds the views of four different button-and-progress layouts in one set of generic fields, each
 * constructor recording its own layout type from 0 to 3. The same field can carry a different
 * widget per type: progressView is a ProgressBar in types 0 and 3 but a TextView in types 1 and 2.
 * extraView is a View in types 0, 2 and 3 but a whole ListItemBinding in type 1. getRoot chooses
 * both the field and the cast from the layout type, so callers must read fields according to that
 * type.
 */
package app.ui.layout3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView;

public final class ProgressButtonBinding implements ViewBinding {
    public final int layoutType;

    /**
     * Holds a ConstraintLayout in types 0, 2 and 3 and a FrameLayout in type 1.
     */
    public final ViewGroup rootLayout;

    /**
     * Holds a FrameLayout in types 1 and 2 and a ConstraintLayout in types 0 and 3; in type 2 it,
     * not rootLayout, is the view getRoot returns.
     */
    public final ViewGroup altLayout;

    public final @NonNull View titleView;

    public final @NonNull View imageView;

    /**
     * Typed Object so that type 1 can store a ListItemBinding; the other types store a View.
     */
    public final Object extraView;

    public final @NonNull View actionView;

    /**
     * Holds a Group in type 0 and a TextView in the other types.
     */
    public final @NonNull View infoView;

    public final @NonNull View progressView;

    /**
     * Type 3 constructor: rootLayout is the root ConstraintLayout and containerLayout goes to
     * altLayout.
     */
    public ProgressButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView actionText,
            @NonNull TextView infoText) {
        this.layoutType = 3;
        this.rootLayout = rootLayout;

        this.extraView = dividerView;

        this.titleView = titleText;

        this.imageView = iconImage;

        this.altLayout = containerLayout;

        this.progressView = progressBar;

        this.actionView = actionText;

        this.infoView = infoText;
    }

    /**
     * Type 2 constructor: the FrameLayout containerLayout becomes altLayout and is what getRoot
     * returns, while the ConstraintLayout rootLayout argument is only kept as a field.
     */
    public ProgressButtonBinding(
            @NonNull FrameLayout containerLayout,
            @NonNull AppCompatButton buttonContinue,
            @NonNull AppCompatButton buttonStart,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProgressButtonView subscribedButton,
            @NonNull TextView titleText,
            @NonNull TextView actionText,
            @NonNull View dividerView) {
        this.layoutType = 2;
        this.altLayout = containerLayout;

        this.titleView = buttonContinue;

        this.imageView = buttonStart;

        this.rootLayout = rootLayout;

        this.actionView = subscribedButton;

        this.infoView = titleText;

        this.progressView = actionText;

        this.extraView = dividerView;
    }

    /**
     * Type 1 constructor: both FrameLayouts are stored, the first as the root; information is a
     * nested binding kept in extraView.
     */
    public ProgressButtonBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout containerLayout,
            @NonNull Button buttonSubscribe,
            @NonNull Button buttonTrial,
            @NonNull ListItemBinding information, @NonNull TextView actionText,
            @NonNull TextView infoText,
            @NonNull TextView progressText) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.altLayout = containerLayout;

        this.titleView = buttonSubscribe;

        this.imageView = buttonTrial;

        this.extraView = information;

        this.actionView = actionText;

        this.infoView = infoText;

        this.progressView = progressText;
    }

    /**
     * Type 0 constructor: the two ComposeViews go to titleView and imageView and the Group goes to
     * infoView.
     */
    public ProgressButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView buttonPlay,
            @NonNull ComposeView buttonErrorPlayer,
            @NonNull View checkboxItem,
            @NonNull ConstraintLayout containerLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull Group descriptionGroup,
            @NonNull ProgressBar progressBar) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.titleView = buttonPlay;

        this.imageView = buttonErrorPlayer;

        this.extraView = checkboxItem;

        this.altLayout = containerLayout;

        this.actionView = titleText;

        this.infoView = descriptionGroup;

        this.progressView = progressBar;
    }

    @Override
    public @NonNull View getRoot() {
        // Type 1 returns rootLayout and type 2 returns altLayout, each cast to FrameLayout; 0, 3
        // and other values cast rootLayout to ConstraintLayout. For type 2 this yields the
        // FrameLayout passed as containerLayout.
        switch (this.layoutType) {
            case 1:
                return (FrameLayout) rootLayout;
            case 2:
                return (FrameLayout) altLayout;
            case 0:
            default:
                return (ConstraintLayout) rootLayout;
        }
    }
}
