/*
 * Contract for something that can be started, stopped and asked whether it is running.
 */
package paging.bounds;

public interface AnimationController {
    boolean isRunning();

    void start();

    void stop();
}
