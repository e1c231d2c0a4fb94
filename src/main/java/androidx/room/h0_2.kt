// Stands in for RoomOpenDelegate.ValidationResult under its minified name, with the constructor's argument order as the code calls it.
package androidx.room

typealias h0_2 = RoomOpenDelegate.ValidationResult

fun h0_2(expectedFoundMsg: String?, isValid: Boolean): h0_2 = RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg)
