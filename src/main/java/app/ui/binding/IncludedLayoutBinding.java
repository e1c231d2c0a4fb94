/*
 * Wraps a view from one of several layouts in a single binding type. bind checks whether the root
 * holds the gallery preview and returns either a bare-root binding or a channel gallery binding;
 * the public constructor builds the pinned menu form from its avatar and image views. The fields a
 * form does not fill stay null, so readers check index before using them. getRoot returns the root
 * in every form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binding shared by the pinned menu (fragment_pinned_menu_items), the channel gallery card
 * (view_tv_channel_gallery) and layouts read through their root only. The views of the layouts it
 * was not made for stay null; index tells which layout it was made for.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    /**
     * Given by bind when the root has no gallery preview; all nine view fields are then null.
     */
    public static final int INDEX_ROOT = 0;
    /**
     * Given by bind only when the preview and all three gallery text views were found; the five
     * pinned menu fields are then null.
     */
    public static final int INDEX_CHANNEL_GALLERY = 1;

    @NonNull
    public final View root;

    public final ImageView anonymousAvatar;

    public final ShapeableImageView avatar;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView galleryAssetPreview;

    public final TextView galleryAssetChannelNumber;

    public final TextView galleryAssetTitle;

    public final TextView galleryAssetSubtitle;

    /**
     * bind sets one of the two constants, but the public constructor takes the value from its
     * caller, so any int can end up here.
     */
    public final int index;

    public IncludedLayoutBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull ImageView anonymousAvatar,
            @NonNull ShapeableImageView avatar,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            int index
    ) {
        // Fills the pinned menu views and passes null for the four gallery views.
        this(root, anonymousAvatar, avatar, firstImage, secondImage, thirdImage, null, null, null, null, index);
    }

    private IncludedLayoutBinding(
            View root,
            ImageView anonymousAvatar,
            ShapeableImageView avatar,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView galleryAssetPreview,
            TextView galleryAssetChannelNumber,
            TextView galleryAssetTitle,
            TextView galleryAssetSubtitle,
            int index
    ) {
        this.root = root;
        this.anonymousAvatar = anonymousAvatar;
        this.avatar = avatar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.galleryAssetPreview = galleryAssetPreview;
        this.galleryAssetChannelNumber = galleryAssetChannelNumber;
        this.galleryAssetTitle = galleryAssetTitle;
        this.galleryAssetSubtitle = galleryAssetSubtitle;
        this.index = index;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * A root holding the gallery preview is bound as a channel gallery card, which then needs all
     * four of its views; any other root is bound by itself.
     */
    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Whether the preview exists decides the form; without it only the root is bound and no
        // other id is looked up.
        ImageView preview = ViewUtils.findChildView(R.id.galleryAssetPreview, rootView);
        if (preview == null) {
            return new IncludedLayoutBinding(rootView, null, null, null, null, null, null, null, null, null, INDEX_ROOT);
        }
        // id is set before each lookup so that the message below names the first missing text
        // view; for example, with the preview and number found but no title, id is left at
        // galleryAssetTitle.
        int id = R.id.galleryAssetChannelNumber;
        TextView number = ViewUtils.findChildView(id, rootView);
        if (number != null) {
            id = R.id.galleryAssetTitle;
            TextView title = ViewUtils.findChildView(id, rootView);
            if (title != null) {
                id = R.id.galleryAssetSubtitle;
                TextView subtitle = ViewUtils.findChildView(id, rootView);
                if (subtitle != null) {
                    return new IncludedLayoutBinding(rootView, null, null, null, null, null, preview, number, title, subtitle, INDEX_CHANNEL_GALLERY);
                }
            }
        }
        // Reached only when the preview exists but at least one of the three text views does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
