// Stands in for LifecycleOwner under its minified name.
package androidx.lifecycle

typealias z_2 = androidx.lifecycle.LifecycleOwner
