/*
 * Payment-method list entry that carries only a title string.
 */
package ui.payment.model

data class Header(val title: String) : PaymentMethodUi()
