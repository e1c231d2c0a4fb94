// Stands in for Key under its minified name.
package n5

typealias c_2<T> = androidx.datastore.preferences.core.Preferences.Key<T>
