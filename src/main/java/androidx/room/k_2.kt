// Stands in for Room's InvalidationTracker under its minified name.
package androidx.room

typealias k_2 = InvalidationTracker
