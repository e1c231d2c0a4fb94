/*
 * Interface extending TextProvider that declares getText, returning a String.
 */
package app.subscription.payment;

public interface OfferItem extends TextProvider {
    String getText();
}
