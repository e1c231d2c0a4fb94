package ui.tv.fragment

import android.os.Bundle
import android.view.View
import app.epg.ui.EPGGridFragment
import app.errors.ErrorToastPresenter
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import ui.tv.fragment.HiltBaseFragment as BaseDialogFragment

/**
 * Base for TV dialog fragments; subclasses build views in initViews and fill them in bindData,
 * both once per view creation.
 */
abstract class BaseTvFragment : BaseDialogFragment() {

    @JvmField var contentPresenter: ErrorToastPresenter? = null

    protected open fun initViews() {}
    protected open fun bindData() {}

    /** The model the fragment's analytics report it under; EMPTY unless a fragment names its own. */
    open fun getAnalyticModel(): AnalyticDialogModel = AnalyticDialogModel.EMPTY

    fun getCallbackHost(): EPGGridFragment? {
        return parentFragment as? EPGGridFragment
    }

    protected val provideHostActivity: EPGGridFragment?
        get() = getCallbackHost()

    protected fun getHostActivity(): AbstractPlaybackFragment<*, *>? {
        return parentFragment as? AbstractPlaybackFragment<*, *>
    }

    /**
     * Overrides call super first, so every subclass keeps initViews before bindData, which
     * may rely on views set up there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindData()
    }

}
