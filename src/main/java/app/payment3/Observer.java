/*
 * Empty marker interface; PaymentSuccessfulHiltBase casts its generated component to this type.
 */
package app.payment3;

public interface Observer {}
