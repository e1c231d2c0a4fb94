// Stand-in for the view binding class generated from res/layout/asset_info_base.xml (base info, rating, IMDb image).
package assetinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the three child views of an info layout whose root is a LinearLayout, each found by id
 * once in bind.
 */
public final class ItemAssetInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView assetBaseInfo;

    @NonNull
    public final TextView assetRatingInfo;

    /** The rating's text, by the name the details' info panel binder reads. */
    public TextView getViewAssetRatingText() {
        return assetRatingInfo;
    }

    @NonNull
    public final ImageView imdbImage;

    /**
     * Private, so instances come only from bind, after every required view was found.
     */
    private ItemAssetInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView assetBaseInfo, @NonNull TextView assetRatingInfo, @NonNull ImageView imdbImage) {
        this.rootView = rootView;
        this.assetBaseInfo = assetBaseInfo;
        this.assetRatingInfo = assetRatingInfo;
        this.imdbImage = imdbImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssetInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labelled block leaves
        // id naming the first missing view. For example, if assetRatingInfo is absent, the break
        // at its check skips the imdbImage lookup and the message names assetRatingInfo.
        missingId: {
            id = R.id.assetBaseInfo;
            TextView assetBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (assetBaseInfo == null) {
                break missingId;
            }
            id = R.id.assetRatingInfo;
            TextView assetRatingInfo = ViewBindings.findChildViewById(rootView, id);
            if (assetRatingInfo == null) {
                break missingId;
            }
            id = R.id.imdbImage;
            ImageView imdbImage = ViewBindings.findChildViewById(rootView, id);
            if (imdbImage == null) {
                break missingId;
            }
            // The cast requires the given root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemAssetInfoBinding((LinearLayout) rootView, assetBaseInfo, assetRatingInfo, imdbImage);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
