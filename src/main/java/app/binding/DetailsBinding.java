/*
 * Wraps the eight buttons of the asset control panel and finds them from a root view. bind looks
 * the buttons up by id in a fixed order, stops with a NullPointerException naming the first id not
 * found, and passes the results to the constructor in that same order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the button panel of item_asset_info_panel (assetControlPanel): its eight buttons, first to
 * eighth in the panel's order.
 */
public final class DetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * bind fills this from btnAdvertisingDownloads, the first id of its array.
     */
    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final AppCompatButton fourthButton;

    @NonNull
    public final AppCompatButton fifthButton;

    @NonNull
    public final AppCompatButton sixthButton;

    @NonNull
    public final AppCompatButton seventhButton;

    /**
     * bind fills this from btnPlayStartOver, the last id of its array.
     */
    @NonNull
    public final AppCompatButton eighthButton;

    public DetailsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton,
            @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatButton fourthButton,
            @NonNull AppCompatButton fifthButton,
            @NonNull AppCompatButton sixthButton,
            @NonNull AppCompatButton seventhButton,
            @NonNull AppCompatButton eighthButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // The array order fixes the field each button lands in: index 0 becomes firstButton, index
        // 6 (btnPlay) becomes seventhButton; reordering the array moves buttons between fields.
        int[] ids = {
                R.id.btnAdvertisingDownloads, R.id.btnAssetInfo, R.id.btnDislike, R.id.btnFavorite,
                R.id.btnLike, R.id.btnNotRecommended, R.id.btnPlay, R.id.btnPlayStartOver
        };
        AppCompatButton[] buttons = new AppCompatButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = ViewUtils.findChildView(ids[i], rootView);
            // The loop stops at the first null, so with btnDislike and btnLike both absent only
            // btnDislike is reported.
            if (buttons[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast only after all eight lookups succeed, so a missing button is reported
        // before a root of the wrong type.
        return new DetailsBinding((ConstraintLayout) rootView, buttons[0], buttons[1], buttons[2], buttons[3],
                buttons[4], buttons[5], buttons[6], buttons[7]);
    }
}
