/*
 * Holds typed references to an asset info panel and builds them from an already inflated view tree
 * in bind. bind walks the required ids in a fixed order and stores each id before its lookup, so a
 * failure can name the view that was missing. It nests two child bindings: one from
 * ItemAssetInfoBinding.bind, and one built directly from three views found under the play info
 * layout. The root LinearLayout is exposed as both root and layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import assetinfo.ItemAssetInfoBinding;
import app.ui.binding.SubscriptionContentBinding;
import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class AssetInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView description;

    /**
     * Same object as root whenever the binding comes from bind, which passes the cast rootView for
     * both.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ItemAssetInfoBinding info;

    @NonNull
    public final SubscriptionContentBinding playInfo;

    @NonNull
    public final TextView name;

    public AssetInfoBinding(
            @NonNull LinearLayout root,
            @NonNull TextView description,
            @NonNull TextView name,
            @NonNull LinearLayout layout,
            @NonNull ItemAssetInfoBinding info,
            @NonNull SubscriptionContentBinding playInfo
    ) {
        this.root = root;
        this.description = description;
        this.name = name;
        this.layout = layout;
        this.info = info;
        this.playInfo = playInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AssetInfoBinding bind(@NonNull View rootView) {
        // id holds the id about to be looked up. When a lookup returns null, control leaves the
        // labeled block with that id still set, and the code after the block turns it into the
        // exception message. For example, if assetName is absent, the block ends with id =
        // R.id.assetName.
        int id;
        missingId:
        {
            id = R.id.assetDescr;
            TextView assetDescr = ViewUtils.findChildView(R.id.assetDescr, rootView);
            if (assetDescr != null) {
                id = R.id.assetName;
                TextView assetName = ViewUtils.findChildView(R.id.assetName, rootView);
                if (assetName != null) {
                    // The cast happens only after both text views are found. A root of the wrong
                    // type therefore gives a ClassCastException only when those two ids exist.
                    final LinearLayout root = (LinearLayout) rootView;
                    id = R.id.itemAssetInfoLayout;
                    View itemAssetInfoLayout = ViewUtils.findChildView(R.id.itemAssetInfoLayout, rootView);
                    if (itemAssetInfoLayout != null) {
                        ItemAssetInfoBinding binding_info = ItemAssetInfoBinding.bind(itemAssetInfoLayout);
                        id = R.id.itemAssetPlayInfoLayout;
                        View itemAssetPlayInfoLayout = ViewUtils.findChildView(R.id.itemAssetPlayInfoLayout, rootView);
                        if (itemAssetPlayInfoLayout != null) {
                            // The play info children are searched under itemAssetPlayInfoLayout,
                            // not rootView. They use their own id_ because their failure is thrown
                            // inside the block rather than after it.
                            int id_ = R.id.assetAgeRating;
                            TextView ageRating = ViewUtils.findChildView(R.id.assetAgeRating, itemAssetPlayInfoLayout);
                            if (ageRating != null) {
                                id_ = R.id.assetAgeRatingContainer;
                                LinearLayout ageRatingContainer = ViewUtils.findChildView(R.id.assetAgeRatingContainer, itemAssetPlayInfoLayout);
                                if (ageRatingContainer != null) {
                                    id_ = R.id.assetAudioTracks;
                                    TextView audioTracks = ViewUtils.findChildView(R.id.assetAudioTracks, itemAssetPlayInfoLayout);
                                    if (audioTracks != null) {
                                        SubscriptionContentBinding binding_playInfo = new SubscriptionContentBinding((ConstraintLayout) itemAssetPlayInfoLayout, ageRating, ageRatingContainer, audioTracks, 13);
                                        return new AssetInfoBinding(root, assetDescr, assetName, root, binding_info, binding_playInfo);
                                    }
                                }
                            }
                            // Reached when any of the three play info children is missing. The
                            // name is resolved through the child layout's resources and thrown
                            // here, so the message after the block never names these ids.
                            String missingPlayInfoName = itemAssetPlayInfoLayout.getResources().getResourceName(id_);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingPlayInfoName));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the outer chain returned null. getResourceName throws
        // Resources.NotFoundException instead if id is not a known resource.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
