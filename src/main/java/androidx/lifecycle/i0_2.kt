// Stands in for LiveData under its minified name.
package androidx.lifecycle

typealias i0_2<T> = androidx.lifecycle.LiveData<T>
