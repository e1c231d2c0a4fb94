// Stands in for ViewModel under its minified name.
package androidx.lifecycle

typealias f1_2 = androidx.lifecycle.ViewModel
