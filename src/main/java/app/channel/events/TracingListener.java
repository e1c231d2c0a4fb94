/*
 * Receives TracingEvent objects through onEvent and exposes separate start and end hooks.
 */
package app.channel.events;

public interface TracingListener {
    void onEvent(TracingEvent event);

    void end();

    void start();
}
