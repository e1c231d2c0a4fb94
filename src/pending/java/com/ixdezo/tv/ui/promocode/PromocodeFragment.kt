package com.ixdezo.tv.ui.promocode

// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import actions.PromocodeRequestAction
*/
// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import errors.ErrorFallback
 import errors.ErrorHandler
 import app.live.epg2.FunctionAdapter
*/
// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import mappers.RequestResultMapper
*/
// Piece: imports only the decompiled activation chain below reads (its RxJava calls now stand beside it); waits in src/pending/java.
/*
 import app.promocode.PromocodeResultMapper
 import requests.PromocodeRequest
 import io.reactivex.schedulers.Schedulers
 import rxadapters.RxCallbackAdapter
 import rxadapters.RxConsumerAdapter
*/
// Piece: the activation chain as decompiled RxJava operator classes (decision 2: the public calls below do its work); waits in src/pending/java.
/*
                    val request = PromocodeRequest(promoCode, viewModel.wfSession)
                    val activation = io.reactivex.internal.operators.single.c_2(
                        io.reactivex.internal.operators.single.SingleFromCallable(RxCallbackAdapter(request, 28)),
                        RxCallbackAdapter(PromocodeRequestAction(request, 15), 29),
                        0
                    ).subscribeOn(Schedulers.io())
                    val mapped = gj0.g_2(2, activation, FunctionAdapter(RequestResultMapper(request, 11), 0))
                    // Failures go through the ErrorFallback before the one second delay, so the
                    // result is emitted only after that pause.
                    val delayed = ej0.g_2(mapped, ErrorFallback(22), null, 1).delay(1L, TimeUnit.SECONDS)
                    val tracked = ij0.c_2(delayed, RxConsumerAdapter(3, PromocodeResultMapper(viewModel, 0)), 1)
                    val disposable = gj0.g_2(2, tracked, RxCallbackAdapter(PromocodeResultMapper(viewModel, 1), 7))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            RxConsumerAdapter(4, PromocodeResultMapper(viewModel, 2)),
                            RxConsumerAdapter(5, ErrorHandler(16))
                        )
*/
