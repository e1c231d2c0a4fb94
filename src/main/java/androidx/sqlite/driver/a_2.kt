// Stands in for SupportSQLiteConnection under its minified name.
package androidx.sqlite.driver

typealias a_2 = SupportSQLiteConnection
