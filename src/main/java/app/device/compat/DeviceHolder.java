/*
 * Interface whose sole member is a constant referring to the DeviceDefaults singleton.
 */
package app.device.compat;

public interface DeviceHolder {

    public static final DeviceDefaults defaults = DeviceDefaults.INSTANCE;
}
