/*
 * Gives typed access to the views of an asset details grid, either by inflating the grid layer
 * layout or by binding a view tree that is already inflated. Both factory methods look up twelve
 * child views by id in a fixed order. They stop at the first absent one with a
 * NullPointerException that names its resource, and otherwise pass nine of the found views, with
 * the root, to the type 0 constructor. A second constructor fills the same fields from a different
 * set of widgets and marks them layout type 1, so several fields are declared as plain View.
 * getRoot returns rootLayout for either type.
 */
package app.ui.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyivstar.tv.nonmarket.R;

import app.tvplatform.ViewUtils;

public final class AssetDetailsGridBinding implements ViewBinding {
    /**
     * Set to 0 by the first constructor, which both factories use, and to 1 by the second; getRoot
     * reads it but returns rootLayout either way.
     */
    public final int layoutType;

    public final @NonNull ConstraintLayout rootLayout;

    public final @NonNull TextView dateText;

    public final @NonNull ConstraintLayout mediaControlLayout;

    /**
     * Typed View because type 0 stores a ConstraintLayout here and type 1 an ImageView; cast it
     * back only when the layout type is known.
     */
    public final @NonNull View playerTitleHead;

    /**
     * Holds a LinearLayoutCompat in type 0 and a TextView in type 1.
     */
    public final @NonNull View playerActions;

    public final @NonNull AppCompatTextView descriptionFullText;

    /**
     * Holds an AppCompatImageView in type 0 and a TextView in type 1.
     */
    public final @NonNull View logoImage;

    public final @NonNull ImageView iconView;

    public final @NonNull ProgressBar progressBar;

    public final @NonNull View sideLayout;

    public AssetDetailsGridBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView dateText,
            @NonNull ConstraintLayout mediaControlLayout,
            @NonNull ConstraintLayout playerTitleHead,
            @NonNull LinearLayoutCompat playerActions,
            @NonNull AppCompatTextView descriptionFullText,
            @NonNull AppCompatImageView logoImage,
            @NonNull ImageView iconView,
            @NonNull ProgressBar progressBar,
            @NonNull View sideLayout) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;

        this.dateText = dateText;

        this.mediaControlLayout = mediaControlLayout;

        this.playerTitleHead = playerTitleHead;

        this.playerActions = playerActions;

        this.descriptionFullText = descriptionFullText;

        this.logoImage = logoImage;

        this.iconView = iconView;

        this.progressBar = progressBar;

        this.sideLayout = sideLayout;
    }

    /**
     * Type 1 constructor: arguments go to fields with other names, for example arrowUpText to
     * dateText, arrowUpIcon to iconView, imageView to playerTitleHead and arrowDownText to
     * descriptionFullText.
     */
    public AssetDetailsGridBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View playerTitle,
            @NonNull TextView arrowUpText,
            @NonNull ImageView arrowUpIcon,
            @NonNull ConstraintLayout mediaControl,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imageView,
            @NonNull TextView buttonShare,
            @NonNull TextView arrowViewMini,
            @NonNull AppCompatTextView arrowDownText) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;

        this.sideLayout = playerTitle;

        this.dateText = arrowUpText;

        this.iconView = arrowUpIcon;

        this.mediaControlLayout = mediaControl;

        this.progressBar = progressBar;

        this.playerTitleHead = imageView;

        this.playerActions = buttonShare;

        this.logoImage = arrowViewMini;

        this.descriptionFullText = arrowDownText;
    }

    @Override
    public @NonNull View getRoot() {
        // The switch has only case 0 and default, so both layout types, and any other value,
        // return rootLayout.
        switch (this.layoutType) {
            case 0:
            default:
                return rootLayout;
        }
    }

    public static @NonNull AssetDetailsGridBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent; the
        // next line adds that root by hand.
        View root = inflater.inflate(R.layout.layout_asset_datails_grid_layer, parent, false);

        // The root is attached before any lookup runs, so if a later check throws, parent still
        // holds the new view; parent must be non-null here.
        parent.addView(root);
        // missingId is set to each id just before its lookup so that the message names it. For
        // example, a missing arrowDown yields "Missing required view with ID: " followed by its
        // full resource name of the form package:id/arrowDown.
        int missingId = R.id.arrowDown;
        // Each result is cast to the widget class the binding expects; a view of another class
        // with this id raises ClassCastException instead of the missing-view error.
        ImageView arrowDown = (ImageView) ViewUtils.findView(R.id.arrowDown, root);
        if (arrowDown == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.arrowDownText;
        TextView arrowDownText = (TextView) ViewUtils.findView(R.id.arrowDownText, root);
        if (arrowDownText == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.arrowUp;
        ImageView arrowUp = (ImageView) ViewUtils.findView(R.id.arrowUp, root);
        if (arrowUp == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.arrowUpText;
        TextView arrowUpText = (TextView) ViewUtils.findView(R.id.arrowUpText, root);
        if (arrowUpText == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // Lookups run in this fixed order and the first absent id ends the method, so only one
        // missing view is reported even when several are absent.
        missingId = R.id.arrowViewDown;
        ConstraintLayout arrowViewDown = (ConstraintLayout) ViewUtils.findView(R.id.arrowViewDown, root);
        if (arrowViewDown == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.arrowViewTop;
        ConstraintLayout arrowViewTop = (ConstraintLayout) ViewUtils.findView(R.id.arrowViewTop, root);
        if (arrowViewTop == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.catchup;
        LinearLayoutCompat catchup = (LinearLayoutCompat) ViewUtils.findView(R.id.catchup, root);
        if (catchup == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.catchupViewText;
        AppCompatTextView catchupViewText = (AppCompatTextView) ViewUtils.findView(R.id.catchupViewText, root);
        if (catchupViewText == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.galleryAssetLogo;
        AppCompatImageView galleryAssetLogo = (AppCompatImageView) ViewUtils.findView(R.id.galleryAssetLogo, root);
        if (galleryAssetLogo == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.gridBackButton;
        ImageView gridBackButton = (ImageView) ViewUtils.findView(R.id.gridBackButton, root);
        if (gridBackButton == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewUtils.findView(R.id.progressBar, root);
        if (progressBar == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.trailerFocusView;
        // No cast is needed because sideLayout accepts any View.
        View trailerFocusView = ViewUtils.findView(R.id.trailerFocusView, root);
        if (trailerFocusView == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // Argument order maps views to fields: arrowUpText to dateText, arrowViewDown to
        // mediaControlLayout, arrowViewTop to playerTitleHead, catchup to playerActions,
        // catchupViewText to descriptionFullText, galleryAssetLogo to logoImage, gridBackButton to
        // iconView and trailerFocusView to sideLayout. The root cast requires the layout root to
        // be a ConstraintLayout.
        return new AssetDetailsGridBinding((ConstraintLayout) root,
                arrowUpText, arrowViewDown, arrowViewTop,
                catchup, catchupViewText, galleryAssetLogo, gridBackButton, progressBar,
                trailerFocusView);
    }

    /**
     * Binds an item_match view, which holds the same views as the details grid layer: every id is
     * required, and the views go to the type 0 constructor in the order inflate passes them.
     */
    public static @NonNull AssetDetailsGridBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when the labelled block is left by break, it is
        // the id that was missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the error below; only a complete set returns from inside.
        missingId:
        {
            id = R.id.arrowDown;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and infers its return type from the variable it is assigned to.
            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }
            id = R.id.arrowDownText;
            TextView arrowDownText = ViewBindings.findChildViewById(rootView, id);
            if (arrowDownText == null) {
                break missingId;
            }
            id = R.id.arrowUp;
            ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
            if (arrowUp == null) {
                break missingId;
            }
            id = R.id.arrowUpText;
            TextView arrowUpText = ViewBindings.findChildViewById(rootView, id);
            if (arrowUpText == null) {
                break missingId;
            }
            id = R.id.arrowViewDown;
            ConstraintLayout arrowViewDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewDown == null) {
                break missingId;
            }
            id = R.id.arrowViewTop;
            ConstraintLayout arrowViewTop = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewTop == null) {
                break missingId;
            }
            id = R.id.catchup;
            LinearLayoutCompat catchup = ViewBindings.findChildViewById(rootView, id);
            if (catchup == null) {
                break missingId;
            }
            id = R.id.catchupViewText;
            AppCompatTextView catchupViewText = ViewBindings.findChildViewById(rootView, id);
            if (catchupViewText == null) {
                break missingId;
            }
            id = R.id.galleryAssetLogo;
            AppCompatImageView galleryAssetLogo = ViewBindings.findChildViewById(rootView, id);
            if (galleryAssetLogo == null) {
                break missingId;
            }
            id = R.id.gridBackButton;
            ImageView gridBackButton = ViewBindings.findChildViewById(rootView, id);
            if (gridBackButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.trailerFocusView;
            View trailerFocusView = ViewBindings.findChildViewById(rootView, id);
            if (trailerFocusView == null) {
                break missingId;
            }
            // Uses the same argument order, and so the same view-to-field mapping, as inflate;
            // rootView must be a ConstraintLayout.
            return new AssetDetailsGridBinding((ConstraintLayout) rootView,
                    arrowUpText, arrowViewDown, arrowViewTop,
                    catchup, catchupViewText, galleryAssetLogo, gridBackButton, progressBar,
                    trailerFocusView);
        }
        // Reached only through a break; if catchup is absent, for example, id equals R.id.catchup
        // here and the message names it.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
