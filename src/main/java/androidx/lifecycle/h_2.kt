// Stands in for DefaultLifecycleObserver under its minified name.
package androidx.lifecycle

typealias h_2 = androidx.lifecycle.DefaultLifecycleObserver
