/*
 * Base for named tracing events: each subclass passes a name, a flags mask and a category, and the
 * constructor fixes the name, derives an enabled switch from the flags and gives every event its
 * own empty attribute map.
 */
package app.channel.events;

import java.util.LinkedHashMap;

public abstract class TracingEvent {
    /**
     * The reference is final but the map is mutable, and subclasses expose one shared INSTANCE, so
     * attributes put on it are seen by every user of that singleton.
     */
    public final LinkedHashMap attributes;
    public final int category;
    /**
     * Worked example: flags 6 has value 2 set, giving false; flags 4 does not, giving true.
     */
    public final boolean enabled;
    public final String name;

    // The event is enabled unless bit 2 of flags is set.
    public TracingEvent(String name, int flags, int category) {
        this.category = category;
        // All three branches do the same work, so category only changes what is stored in the
        // category field.
        switch (category) {
            case 1:
                this.name = name;
                this.enabled = (flags & 2) == 0;
                this.attributes = new LinkedHashMap();
                break;
            case 2:
                this.name = name;
                this.enabled = (flags & 2) == 0;
                this.attributes = new LinkedHashMap();
                break;
            default:
                this.name = name;
                this.enabled = (flags & 2) == 0;
                this.attributes = new LinkedHashMap();
                break;
        }
    }

    public final String getName() {
        // Returns the stored name whatever the category is.
        switch (this.category) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            default:
                return this.name;
        }
    }
}
