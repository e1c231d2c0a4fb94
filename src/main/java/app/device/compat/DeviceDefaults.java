/*
 * The static initializer creates the singleton INSTANCE first, then one DeviceStrategy shared
 * through the static defaultStrategy field.
 */
package app.device.compat;

public final class DeviceDefaults {

    public static final DeviceDefaults INSTANCE;

    public static final DeviceStrategy defaultStrategy;

    static {
        DeviceDefaults resources = new DeviceDefaults();
        INSTANCE = resources;
        defaultStrategy = new DeviceStrategy();
    }
}
