/*
 * Orders event previews by the duration of those that are TimedItem; a preview that is not a
 * TimedItem gets a null key.
 */
package app.peltavio.navigation;

import java.util.Comparator;

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview;

import app.content2.TimedItem;

public final class EventTimeComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        // Each argument must be an EventsPeltaVioPreview, or the cast throws.
        final SportEventBasePreview.EventsPeltaVioPreview eventsPeltaVioPreview = (SportEventBasePreview.EventsPeltaVioPreview) t1;
        final TimedItem timedItem = (eventsPeltaVioPreview instanceof TimedItem) ? (TimedItem) eventsPeltaVioPreview : null;
        Long a = null;
        if (timedItem != null) {
            a = Long.valueOf(timedItem.getDuration());
        }
        final SportEventBasePreview.EventsPeltaVioPreview eventsPeltaVioPreview2 = (SportEventBasePreview.EventsPeltaVioPreview) t2;
        final TimedItem timedItem2 = (eventsPeltaVioPreview2 instanceof TimedItem) ? (TimedItem) eventsPeltaVioPreview2 : null;
        Long b = null;
        if (timedItem2 != null) {
            b = Long.valueOf(timedItem2.getDuration());
        }
        // Kotlin's compareValues treats null as smaller than any value, so non-timed previews sort
        // first. For durations 30 and 90 it returns a negative number.
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
