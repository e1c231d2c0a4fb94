/*
 * Binds a channel tile: logo image, channel name, availability text and a nested all-view binding,
 * all under one LinearLayout root. bind checks five ids in order and keeps the current one in id.
 * It throws a NullPointerException naming the first id that is absent. The root is cast only after
 * the first two views are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AllViewBinding;
import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class ChannelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AllViewBinding allView;

    @NonNull
    public final AppCompatTextView availability;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatTextView channelName;

    /**
     * The parameter order (logo, availability, name, allView) differs from the field order.
     * Positional callers must follow this signature, because the three AppCompat views would still
     * compile if swapped.
     */
    public ChannelItemBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView logo,
            @NonNull AppCompatTextView availability,
            @NonNull AppCompatTextView channelName,
            @NonNull AllViewBinding allView
    ) {
        this.root = root;
        this.allView = allView;
        this.availability = availability;
        this.logo = logo;
        this.channelName = channelName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.allView;
            View allView = ViewUtils.findChildView(R.id.allView, rootView);
            if (allView != null) {
                // The allView child is cast to LinearLayout and wrapped right away, before the
                // later ids are checked. A child of another type fails with ClassCastException
                // even when later views are missing.
                AllViewBinding binding_allView = new AllViewBinding((LinearLayout) allView, 2);
                id = R.id.availabilityChannel;
                AppCompatTextView availabilityChannel = ViewUtils.findChildView(R.id.availabilityChannel, rootView);
                if (availabilityChannel != null) {
                    // Cast placed after two lookups. A missing allView or availability view is
                    // reported before a root of the wrong type.
                    final LinearLayout root = (LinearLayout) rootView;
                    id = R.id.channelImage;
                    AppCompatImageView channelImage = ViewUtils.findChildView(R.id.channelImage, rootView);
                    if (channelImage != null) {
                        id = R.id.channelName;
                        AppCompatTextView binding_channelName = ViewUtils.findChildView(R.id.channelName, rootView);
                        if (binding_channelName != null) {
                            id = R.id.imageCard;
                            CardView imageCard = ViewUtils.findChildView(R.id.imageCard, rootView);
                            if (imageCard != null) {
                                return new ChannelItemBinding(root, channelImage, availabilityChannel, binding_channelName, binding_allView);
                            }
                        }
                    }
                }
            }
        }
        // id names the last lookup attempted. For example, if the logo is missing, the first two
        // lookups succeed and id is R.id.channelImage here.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
