// Stands in for MutableLiveData under its minified name.
package androidx.lifecycle

typealias m0_2<T> = MutableLiveData<T>
