/*
 * Second stateless StateBase singleton, told apart from StateSingletonA only by its class.
 */
package app.state3;

public final class StateSingletonZ extends StateBase {
    public static final StateSingletonZ INSTANCE = new StateSingletonZ();
}
