/*
 * Holds one eagerly created shared instance of a class with no other members.
 */
package app.counter;

public final class CounterHolder {
    public static final CounterHolder instance = new CounterHolder();
}
