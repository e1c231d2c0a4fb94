// Stands in for Room's EntityInsertAdapter under its minified name.
package androidx.room

typealias d_2<T> = EntityInsertAdapter<T>
