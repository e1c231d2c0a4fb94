/*
 * Base for fragments that set themselves up in two steps: after the view is created it runs
 * initViews, then bindData, which every subclass must implement.
 */
package ui.tv.peltavio

import android.os.Bundle
import android.view.View
import app.errors.ErrorToastPresenter

abstract class BasePeltaVioFragment : HiltTvFragment() {

    @JvmField protected var contentPresenter: ErrorToastPresenter? = null

    protected abstract fun initViews()

    protected abstract fun bindData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindData()
    }
}
