/*
 * Callback that takes two int values in one call and returns no result.
 */
package app.view2;

public interface PairConsumer {
    void accept(int first, int second);
}
