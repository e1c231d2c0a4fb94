/*
 * Stateless updater state, reached through the shared INSTANCE.
 */
package app.updater.screen;

public final class IdleProcess implements UpdaterState {
    public static final IdleProcess INSTANCE = new IdleProcess();
}
