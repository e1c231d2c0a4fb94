/*
 * Shows the promo code entry step and submits the typed code. A click on the confirm button trims
 * the input and stops on blank text, or on a repeat press while a request is still running.
 * Otherwise it activates the code through the WFSession of the activity-scoped view model. Loading
 * and the outcome come back through that view model's loadingState and resultState, which onCreate
 * observes.
 */
package com.ixdezo.tv.ui.promocode

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.GuidanceStylist as c0
import androidx.leanback.widget.GuidedActionsStylist as t0_2

import app.ui.binding.MultiLayoutBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.view.TvEditText
import app.crash.report.CrashReportDialog
import java.util.concurrent.TimeUnit
import com.lordeLio.dto.promocode.mapper.PromocodeResponseMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.presentation.ObserverAdapter
import app.leanback.EditTextAwareFragment as BaseRowsFragment
import app.promocode.PromocodeEnterStylist
import app.promocode.PromocodeFragmentObserver
import app.promocode.PromocodeGuidanceStylist
import promoscreen.PromocodeResult
import tips.CloseTipsDataHolder
import app.di.ViewModelComponent

class PromocodeFragment : BaseRowsFragment(), View.OnClickListener {
    lateinit var promoNavigator: CrashReportDialog
    var binding: MultiLayoutBinding? = null
    private val viewModelProvider by activityViewModels<PromocodeViewModel>()
    // The tips holder of the app, read from the activity that shows this step.
    val closeTipsDataHolder: CloseTipsDataHolder
        get() = ((requireActivity() as PromocodeActivity).generatedComponent() as ViewModelComponent).appComponent.closeTipsDataHolderProvider.get() as CloseTipsDataHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set each time the fragment is created, before any code is entered.
        closeTipsDataHolder.sessionClosed = true
        viewModelProvider.loadingState.observe(this, ObserverAdapter(PromocodeFragmentObserver(this, 0)))

        viewModelProvider.resultState.observe(this, ObserverAdapter(PromocodeFragmentObserver(this, 1)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null here, the button gets no listener.
        binding?.button?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.promoEnterConfirmButton -> {
                binding?.let {
                    val input = (it.thirdView as TvEditText).input
                    val viewModel = viewModelProvider
                    val promoCode = input.trim()
                    // Input made only of spaces, such as "   ", trims to an empty string and
                    // reports EMPTY_INPUT without sending a request.
                    if (promoCode.isBlank()) {
                        viewModel.resultState.setValue(PromocodeResult.EMPTY_INPUT)
                        return
                    }
                    // While a request is still marked as loading, a second press during the wait
                    // is ignored.
                    if (viewModel.loadingState.value == true) {
                        Timber.i("Request is fired. Skipping...")
                        return
                    }
                    // Activates the code on the io scheduler and delivers the result on the main thread after a 1 s delay
                    val disposable = viewModel.wfSession.applyPromoCode(promoCode)
                        .map { response -> PromocodeResult.Activated(PromocodeResponseMapper().mapSingle(response)) as PromocodeResult }
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { error -> PromocodeResult.Rejected(error) }
                        .delay(1L, TimeUnit.SECONDS)
                        .doOnSubscribe { viewModel.loadingState.postValue(true) }
                        .doFinally { viewModel.loadingState.postValue(false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> viewModel.resultState.setValue(result) }, { error -> Timber.e(error) })
                    // Errors become Rejected before the one-second delay, so both success and
                    // failure arrive a second late. The error callback only sees faults raised
                    // after that point. doFinally resets loading on success, failure or disposal.
                    // The disposable is held by the activity-scoped view model rather than by the
                    // fragment.
                    viewModel.disposables.add(disposable)
                }
            }
        }
    }

    override fun onCreateGuidanceStylist(): c0 = PromocodeGuidanceStylist(0)

    override fun onCreateActionsStylist(): t0_2 = PromocodeEnterStylist(this)
}
