/*
 * Forwards measurement events to a content store in one of two modes. Mode 0 treats the owner as
 * TextBoundaries and relays only names in its allowed set, formatted where a mapping exists, as
 * code 2. Mode 1 treats the owner as AppServices and relays name, timestamp and params as code 3
 * for every non-excluded event whose type is non-null. Nothing is sent in any other case.
 */
package analytics3;

import android.os.Bundle;

import app.callbacks2.AppServices;
import app.measurement.EventListener;
import app.measurement.EventNameFormatter;

import com.google.common.collect.ImmutableSet;

import connector.TextBoundaries;

import java.util.HashSet;

import subscription.cart.ContentStateStore;

public final class FirebaseEventForwarder implements EventListener {

    public final Object owner;

    public final int mode;

    public FirebaseEventForwarder(Object owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override // app.measurement.EventListener
    public final void onEvent(long timestamp, Bundle bundle, String type, String name) {
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                TextBoundaries textBoundaries = (TextBoundaries) obj;
                // Membership is checked on the raw, unformatted event name.
                if (((HashSet) textBoundaries.allowedEvents).contains(name)) {
                    Bundle bundle2 = new Bundle();
                    ImmutableSet immutableSet = EventFilters.excludedEvents;
                    String formattedName = EventNameFormatter.format(name, EventNameFormatter.sourceNames, EventNameFormatter.targetNames);
                    // When the formatter returns null the raw name is sent, so the "events" key is
                    // always filled.
                    bundle2.putString("events", formattedName != null ? formattedName : name);
                    ((ContentStateStore) textBoundaries.contentStore).send(2, bundle2);
                }
                return;
            default:
                // A null type drops the event before the exclusion set is consulted.
                if (type != null && !EventFilters.excludedEvents.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", name);
                    bundle2.putLong("timestampInMillis", timestamp);
                    bundle2.putBundle("params", bundle);
                    ContentStateStore contentStateStore = (ContentStateStore) ((AppServices) obj).contentStore;
                    contentStateStore.send(3, bundle2);
                }
                return;
        }
    }
}
