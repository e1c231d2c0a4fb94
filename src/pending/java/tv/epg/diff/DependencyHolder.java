/*
 * Holds one ChannelLookup given at construction, never reassigned afterwards.
 */
package tv.epg.diff;

import tv.epg.lookup.ChannelLookup;

public final class DependencyHolder {
    public final ChannelLookup source;

    public DependencyHolder(ChannelLookup source) {
        this.source = source;
    }
}
