// Stands in for SQLiteConnection under its minified name.
package s9

typealias a_2 = androidx.sqlite.SQLiteConnection
