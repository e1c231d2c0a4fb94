// Stands in for MutablePreferences under its minified name.
package i5

typealias a_2 = androidx.datastore.preferences.core.MutablePreferences
