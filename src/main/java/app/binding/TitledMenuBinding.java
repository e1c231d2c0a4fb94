/*
 * Binds a block with an AppCompatTextView title and a nested asset info binding, both under a
 * LinearLayoutCompat root that also serves as content. bind casts the root, finds the name and
 * then the info layout, and passes the info layout to ItemAssetInfoBinding.bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import assetinfo.ItemAssetInfoBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class TitledMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Same object as root when the binding comes from bind.
     */
    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final ItemAssetInfoBinding info;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameter order (root, title, content, info) differs from the field order. root and
     * content share a type, so they can be swapped silently.
     */
    public TitledMenuBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatTextView title,
            @NonNull LinearLayoutCompat content,
            @NonNull ItemAssetInfoBinding info
    ) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.info = info;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds the asset info layout of the auto-play next movie slot; the root is also the content. */
    @NonNull
    public static TitledMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast before any lookup, so a root of the wrong type fails with ClassCastException
            // even when both children exist.
            final LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            id = R.id.assetName;
            AppCompatTextView assetName = ViewUtils.findChildView(R.id.assetName, rootView);
            if (assetName != null) {
                id = R.id.itemAssetInfoLayout;
                View itemAssetInfoLayout = ViewUtils.findChildView(R.id.itemAssetInfoLayout, rootView);
                if (itemAssetInfoLayout != null) {
                    // ItemAssetInfoBinding.bind runs only after both lookups succeed. Its own
                    // failures surface from inside this constructor argument.
                    return new TitledMenuBinding(root, assetName, root, ItemAssetInfoBinding.bind(itemAssetInfoLayout));
                }
            }
        }
        // id is R.id.assetName or R.id.itemAssetInfoLayout, whichever lookup returned null first.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
