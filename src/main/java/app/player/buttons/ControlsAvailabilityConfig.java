/*
 * Mutable holder of two player-control availability flags with field-based equals, hashCode and
 * toString; fast-forward starts enabled and catch-up disabled.
 */
package app.player.buttons;

public final class ControlsAvailabilityConfig {

    public boolean isFastForwardEnabled = true;
    public boolean isCatchupEnabled = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlsAvailabilityConfig)) {
            return false;
        }
        ControlsAvailabilityConfig controlsAvailabilityConfig = (ControlsAvailabilityConfig) obj;
        // Both flags must match for equality, which keeps equals consistent with hashCode below.
        if (this.isFastForwardEnabled != controlsAvailabilityConfig.isFastForwardEnabled) {
            return false;
        }
        return this.isCatchupEnabled == controlsAvailabilityConfig.isCatchupEnabled;
    }

    @Override
    public final int hashCode() {
        // Booleans map to 1231 or 1237, as Boolean.hashCode does, and are combined with a
        // multiply-by-31 step; the defaults (true, false) give 1231*31 + 1237 = 39398.
        return ((this.isFastForwardEnabled ? 1231 : 1237) * 31) + (this.isCatchupEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ControlsAvailabilityConfig(isFastForwardEnabled=" + this.isFastForwardEnabled + ", isCatchupEnabled=" + this.isCatchupEnabled + ')';
    }
}
