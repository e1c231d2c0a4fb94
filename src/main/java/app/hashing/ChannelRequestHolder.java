/*
 * Mutable slot for one SelectedChannel request, null until a value is assigned.
 */
package app.hashing;

import app.state3.SelectedChannel;

public final class ChannelRequestHolder {
    public SelectedChannel request;
}
