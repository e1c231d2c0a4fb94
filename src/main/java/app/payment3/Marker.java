/*
 * Empty marker interface; PaymentHiltBaseA casts its generated component to this type.
 */
package app.payment3;

public interface Marker {}
