/*
 * Immutable value holding a network's name, active flag and type, with equals, hashCode and
 * toString all built from these three fields.
 */
package com.ixdezo.tv.ui.settings.speed_test;

public final class NetworkStatus {
    public final boolean active;
    public final String name;
    public final SpeedTestResult.NetworkType networkType;

    public NetworkStatus(String name, boolean active, SpeedTestResult.NetworkType networkType) {
        this.name = name;
        this.active = active;
        this.networkType = networkType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus networkStatus = (NetworkStatus) other;
        // The name must not be null on the receiver; networkType is compared with == because it is
        // an enum.
        return this.name.equals(networkStatus.name) && this.active == networkStatus.active && this.networkType == networkStatus.networkType;
    }

    @Override
    public final int hashCode() {
        // Computed as ((name hash × 31) + active hash) × 31 + type hash, so equal instances give
        // equal hashes; a null name or type throws here.
        return (((this.name.hashCode() * 31) + Boolean.hashCode(this.active)) * 31) + this.networkType.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkStatus(name=" + this.name + ", active=" + this.active + ", networkType=" + this.networkType + ")";
    }
}
