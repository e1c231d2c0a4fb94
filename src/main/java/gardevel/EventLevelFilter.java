/*
 * EventFilter whose shouldRetry answers true only when level is 4, whatever the message.
 */
package gardevel;

import filtering.EventFilter;

public final class EventLevelFilter extends EventFilter {
    @Override
    public final boolean shouldRetry(int level, String message) {
        return level == 4;
    }
}
