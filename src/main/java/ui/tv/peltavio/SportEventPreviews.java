/*
 * Builds three fixed preview items for the sport events list from localized strings: an "all"
 * filter, a title saying there are no future events, and a title with empty text.
 */
package ui.tv.peltavio;

import com.kyivstar.tv.nonmarket.R;

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview;
import resources.ResourceProvider;

public final class SportEventPreviews {
    public final SportEventBasePreview.FilterBasePreview.FilterPreview filterPreview;
    public final SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview noFutureEventsPreview;
    public final SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview emptyEventsPreview;

    public SportEventPreviews(ResourceProvider resourceProvider) {
        // The label is the localized "all" string, and the two booleans are passed as true and
        // false.
        this.filterPreview = new SportEventBasePreview.FilterBasePreview.FilterPreview("", resourceProvider.getString(R.string.match_center_filters_all), true, false);
        this.noFutureEventsPreview = new SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview("no_future_events", resourceProvider.getString(R.string.match_center_events_no_future_events), true);
        // Reuses the same id as the previous title preview, but with empty text.
        this.emptyEventsPreview = new SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview("no_future_events", "", true);
    }
}
