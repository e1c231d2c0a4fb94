// Stands in for Room's EntityDeleteOrUpdateAdapter under its minified name.
package androidx.room

typealias c_2<T> = EntityDeleteOrUpdateAdapter<T>
