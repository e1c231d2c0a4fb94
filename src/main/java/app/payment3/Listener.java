/*
 * Empty marker interface; PaymentHiltBaseB casts its generated component to this type.
 */
package app.payment3;

public interface Listener {}
