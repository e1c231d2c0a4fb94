package app.payment2

// Stands in for the parent of the payment method list items (SavedCreditCard) that no file of the tree declares: the method kind and its payment system.
abstract class PersistBlankRowEntryItem(val methodType: String, val paymentSystem: String)
