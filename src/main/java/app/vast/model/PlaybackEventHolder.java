/*
 * Mutable holder for one play-event origin, null until assigned.
 */
package app.vast.model;

import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin;

public final class PlaybackEventHolder {
    public PlayEventOrigin origin;
}
