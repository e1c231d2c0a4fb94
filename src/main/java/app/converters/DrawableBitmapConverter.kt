package app.converters

// Stands in for the parent of the payment method results (CardResult, GPay) that no file of the tree declares.
abstract class DrawableBitmapConverter
