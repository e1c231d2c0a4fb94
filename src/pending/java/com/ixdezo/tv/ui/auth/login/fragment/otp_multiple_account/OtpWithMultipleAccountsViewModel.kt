package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

// Piece: the imports only the copied single-operator chain below uses; waits in src/pending/java.
/*
 import lambdas.ViewModelFunction
 import otp.OtpResultConsumer
*/
        // Piece: the copied body of RxJava's delay and flatMap operators; the public calls below replace it; waits in src/pending/java.
/*
        io.reactivex.internal.operators.single.SingleDoFinally(
            savedStateHandle.u().f(requestDelay),
            ViewModelFunction(this, 5)
        )
            .subscribeBy(
                onError = OtpResultConsumer(this, 0),
                onSuccess = OtpResultConsumer(this, 1)
            )
            .addTo(disposables)
*/
