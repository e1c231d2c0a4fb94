/*
 * Holds one ContentGroupList in a final field set at construction; null is not checked.
 */
package app.events.adapter;

import app.tv.recycler.ContentGroupList;

public final class EventModel {
    public final ContentGroupList event;

    public EventModel(ContentGroupList event) {
        this.event = event;
    }
}
