// Stands in for R8-merged Lifecycle helpers: Transformations (d distinctUntilChanged, m and n map), lifecycleScope (j), viewModelScope (l), createSavedStateHandle (c), view-tree owners (g/p lifecycle, h/q view-model store).
package androidx.lifecycle

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object l_2 {
    @JvmStatic
    fun <T> d(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    @JvmStatic
    fun <X, Y> n(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    @JvmStatic
    fun <X, Y> m(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    @JvmStatic
    fun j(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun c(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    @JvmStatic
    fun g(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun p(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    @JvmStatic
    fun h(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    @JvmStatic
    fun q(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)
}
