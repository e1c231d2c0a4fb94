/*
 * Holds the views of an asset info row: a LinearLayout root with two text views and an image. The
 * two constructors differ only in parameter order, and variant records which one was used. bind
 * looks up each child by id and builds a variant 1 binding, or fails with the name of the first
 * missing view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyivstar.tv.nonmarket.R;

import app.tvplatform.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class AssetInfoBinding implements ViewBinding {
    // Tells which layout variant this binding was created for
    public final int variant;
    public final LinearLayout rootView;
    public final TextView assetBaseInfo;
    public final ImageView imdbImage;
    public final TextView assetRatingInfo;

    public AssetInfoBinding(final LinearLayout rootView, final TextView assetBaseInfo, final ImageView imdbImage, final TextView assetRatingInfo) {
        this.variant = 0;
        this.rootView = rootView;
        this.assetBaseInfo = assetBaseInfo;
        this.imdbImage = imdbImage;
        this.assetRatingInfo = assetRatingInfo;
    }

    /**
     * This text, text, image order is the one bind uses.
     */
    public AssetInfoBinding(final LinearLayout rootView, final TextView assetBaseInfo, final TextView assetRatingInfo, final ImageView imdbImage) {
        this.variant = 1;
        this.rootView = rootView;
        this.assetBaseInfo = assetBaseInfo;
        this.assetRatingInfo = assetRatingInfo;
        this.imdbImage = imdbImage;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public static AssetInfoBinding bind(final View view) {
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view; for example, if assetRatingInfo is absent, the message uses R.id.assetRatingInfo.
        int id = R.id.assetBaseInfo;
        final TextView textView = (TextView) ViewUtils.findChildViewById(R.id.assetBaseInfo, view);
        if (textView != null) {
            id = R.id.assetRatingInfo;
            final TextView textView2 = (TextView) ViewUtils.findChildViewById(R.id.assetRatingInfo, view);
            if (textView2 != null) {
                id = R.id.imdbImage;
                final ImageView imageView = (ImageView) ViewUtils.findChildViewById(R.id.imdbImage, view);
                if (imageView != null) {
                    // The root must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new AssetInfoBinding((LinearLayout)view, textView, textView2, imageView);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
