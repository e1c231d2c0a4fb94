/*
 * ViewState variant that carries a StreamInfo, fixed at construction in a final field.
 */
package app.model2;

import app.playback.streaminfo.StreamInfo;

public final class WrappedState extends ViewState {
    public final StreamInfo source;

    public WrappedState(StreamInfo streamInfo) {
        this.source = streamInfo;
    }
}
