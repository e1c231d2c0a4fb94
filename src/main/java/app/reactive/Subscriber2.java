/*
 * Callback contract covering the subscription handshake, untyped items, completion and errors.
 */
package app.reactive;

public interface Subscriber2 {
    void onSubscribe(Subscription s);
    void onComplete();
    void onError(Throwable t);
    void onNext(Object o);
}
