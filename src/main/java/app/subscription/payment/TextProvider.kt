package app.subscription.payment

// Stands in for the badge text holder (Discount, SpecialOffer) that no file of the tree declares.
interface TextProvider {
    val text: String
}
