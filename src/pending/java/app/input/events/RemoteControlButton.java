/*
 * Immutable remote-control event holding one observable flag; equality, hash code and text form
 * all depend only on that flag.
 */
package app.input.events;

import app.helpers.CommonUtils;

public final class RemoteControlButton implements RemoteControlEvent {
    public final boolean observable;

    public RemoteControlButton(boolean observable) {
        this.observable = observable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null or any other event type returns false before the cast.
        if (!(o instanceof RemoteControlButton)) {
            return false;
        }
        RemoteControlButton other = (RemoteControlButton) o;
        if (this.observable != other.observable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values, 1231 for true and 1237 for false, so equal events hash alike.
        return this.observable ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return CommonUtils.concatWithFlag("RemoteControlButton(observable=", ")", this.observable);
    }
}
