/*
 * Declares a single source of the current time, returned as a long by now().
 */
package app.time;

public interface Clock {

    long now();
}
