// Stands in for Action under its minified name.
package zi0

typealias a_2 = io.reactivex.functions.Action
