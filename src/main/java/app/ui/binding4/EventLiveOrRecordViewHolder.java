/*
 * Binds a LinearLayout item to its three TextViews. bind looks each one up by id in a fixed order
 * and builds the holder, or it throws with the name of the first id it could not find. The root
 * view fills both the root and container fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the info of a live or recorded event grid item: title, description and the broadcast time line.
 */
public final class EventLiveOrRecordViewHolder implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView eventTimes;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    public EventLiveOrRecordViewHolder(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView eventTimes,
            @NonNull TextView description,
            @NonNull TextView title
    ) {
        this.root = root;
        this.container = container;
        this.eventTimes = eventTimes;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EventLiveOrRecordViewHolder bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id in id, so a failed check leaves this block with the
        // missing view's id. For example, if eventDateInfo is found but eventSubtitle is null, id
        // stays at R.id.eventSubtitle for the message below.
        missingId:
        {
            // The cast throws ClassCastException before any lookup when the root is not a
            // LinearLayout.
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.eventDateInfo;
            TextView eventDateInfo = ViewUtils.findChildView(R.id.eventDateInfo, rootView);
            if (eventDateInfo != null) {
                id = R.id.eventSubtitle;
                TextView eventSubtitle = ViewUtils.findChildView(R.id.eventSubtitle, rootView);
                if (eventSubtitle != null) {
                    id = R.id.eventTitle;
                    TextView eventTitle = ViewUtils.findChildView(R.id.eventTitle, rootView);
                    if (eventTitle != null) {
                        // eventDateInfo becomes eventTimes, eventSubtitle becomes description and
                        // eventTitle becomes title.
                        return new EventLiveOrRecordViewHolder(root, root, eventDateInfo, eventSubtitle, eventTitle);
                    }
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
