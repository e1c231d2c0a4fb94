/*
 * Holds the tabs row adapter and an optional weak adapter reference, and builds its tabs lazily
 * through RowFactory(1) without thread synchronization.
 */
package app.details.di

import androidx.leanback.widget.ArrayObjectAdapter
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class TabsRowPresenter(val tabsRowAdapter: ArrayObjectAdapter) {

    var adapterRef: WeakReference<Any>? = null

    val lazyTabs by lazy(LazyThreadSafetyMode.NONE, RowFactory(1))
}
