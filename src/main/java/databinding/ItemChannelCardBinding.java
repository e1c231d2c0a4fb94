// Stand-in for the view binding class generated from res/layout/item_channel_card.xml.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a name TextView and a FrameLayout container beneath a FrameLayout root; there is no
 * inflate here, so callers pass a view that is already inflated.
 */
public final class ItemChannelCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final FrameLayout container;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private ItemChannelCardBinding(@NonNull FrameLayout rootView, @NonNull TextView channelName, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.channelName = channelName;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * channelName is checked before container, so when both are missing only channelName is
     * reported.
     */
    @NonNull
    public static ItemChannelCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.channelName;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }
            // Reached only if channelName was found; overwriting id makes a failure here report
            // container.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast runs after both lookups; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ItemChannelCardBinding((FrameLayout) rootView, channelName, container);
        }
        // Example: a missing container produces a message ending in ":id/container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
