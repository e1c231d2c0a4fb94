/*
 * Stateless StateBase singleton; with no equals defined, it is compared by identity.
 */
package app.state3;

public final class StateSingletonA extends StateBase {
    public static final StateSingletonA INSTANCE = new StateSingletonA();
}
