// Stands in for Preferences under its minified name.
package n5

typealias a_2 = androidx.datastore.preferences.core.Preferences
