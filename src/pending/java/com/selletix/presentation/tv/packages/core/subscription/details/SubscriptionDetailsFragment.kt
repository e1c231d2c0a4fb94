package com.selletix.presentation.tv.packages.core.subscription.details

// Piece: the import only the close-activity observer uses; waits in src/pending/java.
/*
 import android.app.Activity
*/
// Piece: the import only the close-activity observer uses; waits in src/pending/java.
/*
 import livedata.observeCloseActivity
*/
// Piece: observers of callback-screen, payment-result and close-activity events, which the start's view model does not have and no line posts; wait in src/pending/java.
/*
        viewModel.callbackScreenLiveData.observe(viewLifecycleOwner, ::onCallbackScreen)
        viewModel.paymentResultLiveData.observe(viewLifecycleOwner, ::onPaymentResult)
        observeCloseActivity(viewLifecycleOwner, viewModel.closeActivityEvent, ::onCloseActivityEvent)
*/
// Piece: the handlers only the fenced observers call; wait in src/pending/java.
/*
    private fun onCallbackScreen(callbackType: SubscriptionCallbackType) {
        viewModel.showCallbackScreen(callbackType)
    }

    private fun onPaymentResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            viewModel.reloadSubscription()
        }
    }
*/
// Piece: the handler only the fenced close-activity observer calls; waits in src/pending/java.
/*
    private fun onCloseActivityEvent(shouldClose: Boolean) {
        shouldClose.takeIf { it }?.run {
            // RESULT_OK is set before finish so the caller receives it.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
*/
