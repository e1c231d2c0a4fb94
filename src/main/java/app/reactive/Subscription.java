/*
 * Handle that lets a subscriber cancel or ask for n more items.
 */
package app.reactive;

public interface Subscription {

 void cancel();
 void request(long n);

}
