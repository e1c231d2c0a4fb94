/*
 * Stateless updater event with a shared INSTANCE. Equality accepts any instance of the class, not
 * just that singleton, and the hash is a fixed constant.
 */
package app.updater.screen;

public final class InstallPermissionGranted implements UpdaterEvent {
    public static final InstallPermissionGranted INSTANCE = new InstallPermissionGranted();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof InstallPermissionGranted;
        }
    }

    @Override
    public final int hashCode() {
        return 2071258272;
    }

    @Override
    public final String toString() {
        return "OnInstallPermissionGranted";
    }
}
