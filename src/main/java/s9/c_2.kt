// Stands in for SQLiteStatement under its minified name.
package s9

typealias c_2 = androidx.sqlite.SQLiteStatement
