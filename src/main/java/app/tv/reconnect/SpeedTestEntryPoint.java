/*
 * Empty marker type; HiltInjectedDialog casts its generated component to it.
 */
package app.tv.reconnect;

public interface SpeedTestEntryPoint {

}
