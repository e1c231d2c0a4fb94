package com.ixdezo.tv.ui.promocode

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.GuidanceStylist as c0
import androidx.leanback.widget.GuidedActionsStylist as t0_2

// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import actions.PromocodeRequestAction
*/
import app.ui.binding.MultiLayoutBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.view.TvEditText
import app.crash.report.CrashReportDialog
// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import errors.ErrorFallback
 import errors.ErrorHandler
 import app.live.epg2.FunctionAdapter
*/
import java.util.concurrent.TimeUnit
import com.lordeLio.dto.promocode.mapper.PromocodeResponseMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.AppLog
// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import mappers.RequestResultMapper
*/
import app.presentation.ObserverAdapter
import app.leanback.EditTextAwareFragment as BaseRowsFragment
import app.promocode.PromocodeEnterStylist
import app.promocode.PromocodeFragmentObserver
import app.promocode.PromocodeGuidanceStylist
import promoscreen.PromocodeResult
// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import app.promocode.PromocodeResultMapper
 import requests.PromocodeRequest
 import rj0.e_2
 import rxadapters.RxCallbackAdapter
 import rxadapters.RxConsumerAdapter
*/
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
        // Set on every creation of this fragment, before the observers are attached.
        closeTipsDataHolder.sessionClosed = true
        viewModelProvider.loadingState.observe(this, ObserverAdapter(PromocodeFragmentObserver(this, 0)))

        viewModelProvider.resultState.observe(this, ObserverAdapter(PromocodeFragmentObserver(this, 1)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding may still be null here, in which case the confirm button gets no click listener.
        binding?.button?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.promoEnterConfirmButton -> {
                binding?.let {
                    val input = (it.thirdView as TvEditText).input
                    val viewModel = viewModelProvider
                    // Surrounding whitespace is dropped, so input made only of spaces counts as
                    // empty and is reported as EMPTY_INPUT without any request.
                    val promoCode = input.trim()
                    if (promoCode.isBlank()) {
                        viewModel.resultState.setValue(PromocodeResult.EMPTY_INPUT)
                        return
                    }
                    // A request already in flight makes repeated presses no-ops, so one
                    // confirmation cannot fire duplicate activations.
                    if (viewModel.loadingState.value == true) {
                        AppLog.info("Request is fired. Skipping...")
                        return
                    }
                    // Activates the code on the io scheduler and delivers the result on the main thread after a 1 s delay
// Piece: the activation chain as decompiled RxJava operator classes (decision 2: the public calls below do its work); waits in src/pending/java.
/*
                    val request = PromocodeRequest(promoCode, viewModel.wfSession)
                    val activation = io.reactivex.internal.operators.single.c_2(
                        io.reactivex.internal.operators.single.a_2(RxCallbackAdapter(request, 28)),
                        RxCallbackAdapter(PromocodeRequestAction(request, 15), 29),
                        0
                    ).subscribeOn(e_2.c)
                    val mapped = gj0.g_2(2, activation, FunctionAdapter(RequestResultMapper(request, 11), 0))
                    // Failures go through the ErrorFallback before the one second delay, so the
                    // result is emitted only after that pause.
                    val delayed = ej0.g_2(mapped, ErrorFallback(22), null, 1).delay(1L, TimeUnit.SECONDS)
                    val tracked = ij0.c_2(delayed, RxConsumerAdapter(3, PromocodeResultMapper(viewModel, 0)), 1)
                    val disposable = gj0.g_2(2, tracked, RxCallbackAdapter(PromocodeResultMapper(viewModel, 1), 7))
                        .observeOn(wi0.b_2.a())
                        .subscribe(
                            RxConsumerAdapter(4, PromocodeResultMapper(viewModel, 2)),
                            RxConsumerAdapter(5, ErrorHandler(16))
                        )
*/
                    val disposable = viewModel.wfSession.applyPromoCode(promoCode)
                        .map { response -> PromocodeResult.Activated(PromocodeResponseMapper().mapSingle(response)) as PromocodeResult }
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { error -> PromocodeResult.Rejected(error) }
                        .delay(1L, TimeUnit.SECONDS)
                        .doOnSubscribe { viewModel.loadingState.postValue(true) }
                        .doFinally { viewModel.loadingState.postValue(false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> viewModel.resultState.setValue(result) }, { error -> AppLog.error(error) })
                    // Tied to the activity-scoped view model, not the fragment, so the request
                    // keeps running across fragment recreation and is cancelled when the view
                    // model is cleared.
                    viewModel.disposables.add(disposable)
                }
            }
        }
    }

    override fun onCreateGuidanceStylist(): c0 = PromocodeGuidanceStylist(0)

    override fun onCreateActionsStylist(): t0_2 = PromocodeEnterStylist(this)
}
