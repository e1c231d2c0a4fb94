/*
 * Empty abstract class with no members, usable only as a common supertype.
 */
package ui.payment.model;

public abstract class PaymentMethodUi {
}
