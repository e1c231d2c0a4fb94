// Stands in for an R8-merged MutableLiveData subclass under its minified name; the Int is the merged class's variant flag.
package androidx.lifecycle

open class l0_2<T>(val variant: Int = 0) : MutableLiveData<T>()
