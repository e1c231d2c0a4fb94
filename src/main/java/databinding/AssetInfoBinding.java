// Stand-in for the view binding class generated from res/layout/asset_info.xml.
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

public final class AssetInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final app.ui.binding2.AssetInfoBinding info;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView name;

    @NonNull
    public final AssetPlayInfoBinding playInfo;

    private AssetInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull app.ui.binding2.AssetInfoBinding info, @NonNull LinearLayout layout, @NonNull TextView name, @NonNull AssetPlayInfoBinding playInfo) {
        this.rootView = rootView;
        this.description = description;
        this.info = info;
        this.layout = layout;
        this.name = name;
        this.playInfo = playInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.info;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            app.ui.binding2.AssetInfoBinding info = app.ui.binding2.AssetInfoBinding.bind(infoView);
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.playInfo;
            View playInfoView = ViewBindings.findChildViewById(rootView, id);
            if (playInfoView == null) {
                break missingId;
            }
            AssetPlayInfoBinding playInfo = AssetPlayInfoBinding.bind(playInfoView);
            return new AssetInfoBinding((LinearLayout) rootView, description, info, layout, name, playInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
