/*
 * Gives many layouts one binding shape: a root, three child slots, and an index that selects the
 * class getRoot casts the root to. Static factories either inflate a layout or take an existing
 * view, then look up the required children in order and throw a NullPointerException naming the
 * first one missing. Each factory then picks a constructor whose parameter order maps the children
 * into firstView, secondView and thirdView. This mapping differs per layout, so callers of
 * getFirst, getSecond and getThird must know which factory built the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BaseCardView;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

import androidx.viewbinding.ViewBinding;

public final class SubscriptionContentBinding implements ViewBinding {
    public final int index;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * Slots are taken in field order here; overload resolution chooses this constructor for
     * bindToolbar and bindSelected, because their second argument is not statically an
     * AppCompatImageView.
     */
    public SubscriptionContentBinding(ViewGroup root, View firstView, View secondView, View thirdView, int index) {
        this.index = index;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public static SubscriptionContentBinding bindToolbar(View view) {
        // i tracks the ID being looked up, so a missing back button reports toolbarBackButton's
        // resource name and a missing header reports toolbarHeader's.
        int i = R.id.toolbarBackButton;
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildViewById(R.id.toolbarBackButton, view);
        if (frameLayout != null) {
            // The root itself must be a LinearLayoutCompat; this cast runs only after the back
            // button is found, so a missing button yields the NullPointerException before any
            // ClassCastException.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
            i = R.id.toolbarHeader;
            TextView textView = (TextView) ViewUtils.findChildViewById(R.id.toolbarHeader, view);
            if (textView != null) {
                // The back button goes into firstView, the root itself into secondView and the
                // header text into thirdView; index 1 casts the root to LinearLayoutCompat.
                return new SubscriptionContentBinding(linearLayoutCompat, frameLayout, linearLayoutCompat, textView, 1);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SubscriptionContentBinding bindSelected(View view) {
        // The three lookups are chained, and each success moves i on, so only the first missing ID
        // is reported.
        int i = R.id.menuSelectedItemViewWithIcon;
        View menuSelectedItemViewWithIcon = ViewUtils.findChildViewById(R.id.menuSelectedItemViewWithIcon, view);
        if (menuSelectedItemViewWithIcon != null) {
            i = R.id.sideMenuAreaImage;
            AppCompatImageView sideMenuAreaImage = (AppCompatImageView) ViewUtils.findChildViewById(R.id.sideMenuAreaImage, view);
            if (sideMenuAreaImage != null) {
                i = R.id.sideMenuAreaText;
                TextView sideMenuAreaText = (TextView) ViewUtils.findChildViewById(R.id.sideMenuAreaText, view);
                if (sideMenuAreaText != null) {
                    // The slots keep lookup order (selected item view, image, text), and index 6
                    // casts the root to LinearLayoutCompat.
                    return new SubscriptionContentBinding((LinearLayoutCompat) view, menuSelectedItemViewWithIcon, sideMenuAreaImage, sideMenuAreaText, 6);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds fragment_filter_error (index 9): the back button goes to firstView, the message to
     * secondView and the title to thirdView.
     */
    public static SubscriptionContentBinding bind(View view) {
        int i = R.id.backButton;
        LinearLayoutCompat backButton = (LinearLayoutCompat) ViewUtils.findChildViewById(R.id.backButton, view);
        if (backButton != null) {
            i = R.id.errorBody;
            AppCompatTextView errorBody = (AppCompatTextView) ViewUtils.findChildViewById(R.id.errorBody, view);
            if (errorBody != null) {
                i = R.id.errorTitle;
                AppCompatTextView errorTitle = (AppCompatTextView) ViewUtils.findChildViewById(R.id.errorTitle, view);
                if (errorTitle != null) {
                    // Arguments go title, back button, body; the four-argument LinearLayoutCompat
                    // constructor reorders them into the slots and sets index 9.
                    return new SubscriptionContentBinding((LinearLayoutCompat) view, errorTitle, backButton, errorBody);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SubscriptionContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to parent; the root must be a BaseCardView for the cast
        // below.
        View view = inflater.inflate(R.layout.item_subscription_content_vod, parent, false);
        int i = R.id.logo;
        ImageView logo = (ImageView) ViewUtils.findChildViewById(R.id.logo, view);
        if (logo != null) {
            i = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewUtils.findChildViewById(R.id.subtitle, view);
            if (subtitle != null) {
                i = com.npaw.plugin.R.id.title;
                AppCompatTextView title = (AppCompatTextView) ViewUtils.findChildViewById(com.npaw.plugin.R.id.title, view);
                if (title != null) {
                    // This constructor puts the logo in firstView, the title in secondView and the
                    // subtitle in thirdView, so getSecond returns the title; index 12 casts the
                    // root to BaseCardView.
                    return new SubscriptionContentBinding((BaseCardView) view, logo, subtitle, title);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The three views by the names the details' info panel binder reads (its play info: age rating, its container, audio).
    public final View getFirst() {
        return firstView;
    }

    public final View getSecond() {
        return secondView;
    }

    public final View getThird() {
        return thirdView;
    }

    @Override
    public final View getRoot() {
        // The factories and fixed-index constructors set 1, 6 and 9 (LinearLayoutCompat), 2
        // (ConstraintLayout) and 12 (BaseCardView); 15 and above or negative values fall to
        // LinearLayoutCompat. Each case only narrows the static type, and a mismatched root throws
        // ClassCastException.
        switch (index) {
            case 0:
                return (MotionLayout) root;
            case 1:
                return (LinearLayoutCompat) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (CardView) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (LinearLayoutCompat) root;
            case 7:
                return (ConstraintLayout) root;
            case 8:
                return (ConstraintLayout) root;
            case 9:
                return (LinearLayoutCompat) root;
            case 10:
                return (ConstraintLayout) root;
            case 11:
                return (ConstraintLayout) root;
            case 12:
                return (BaseCardView) root;
            case 13:
                return (ConstraintLayout) root;
            case 14:
                return (FrameLayout) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }

    /**
     * Parameter order is root, second, first, third, index; this overload is chosen only when the
     * second argument is statically an AppCompatImageView and the third a ViewGroup.
     */
    public SubscriptionContentBinding(ViewGroup root, AppCompatImageView secondView, ViewGroup firstView, View thirdView, int index) {
        this.index = index;
        this.root = root;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
    }

    public SubscriptionContentBinding(LinearLayoutCompat root, AppCompatTextView thirdView, LinearLayoutCompat firstView, AppCompatTextView secondView) {
        this.index = 9;
        this.root = root;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public SubscriptionContentBinding(BaseCardView root, ImageView firstView, AppCompatTextView thirdView, AppCompatTextView secondView) {
        this.index = 12;
        this.root = root;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
    }

    /**
     * Index is fixed at 2; the three buttons fill the slots in order, and the image argument is
     * not stored.
     */
    public SubscriptionContentBinding(ConstraintLayout root, AppCompatImageView image, AppCompatButton firstView, AppCompatButton secondView, AppCompatButton thirdView) {
        this.index = 2;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
