package app.details.di

import androidx.leanback.widget.b_2
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class TabsRowPresenter(val tabsRowAdapter: b_2) {

    var adapterRef: WeakReference<Any>? = null

    /**
     * NONE skips locking, so this must only be read from one thread.
     */
    val lazyTabs by lazy(LazyThreadSafetyMode.NONE, RowFactory(1))
}
