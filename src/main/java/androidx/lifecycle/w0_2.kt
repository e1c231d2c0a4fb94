// Stands in for SavedStateHandle under its minified name.
package androidx.lifecycle

typealias w0_2 = androidx.lifecycle.SavedStateHandle
