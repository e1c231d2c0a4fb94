package com.selletix.presentation.tv.packages.core.subscription.details

// Piece: the import only the PaymentInfoClick case uses; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
*/
// Piece: the imports only the PaymentInfoClick case uses; waits in src/pending/java.
/*
 import app.unsubscribe.ui.UnsubscribeFaqDialog as PaymentOffersFlowDialogFragment
 import paymentflow.PaymentProductFlowDialogFragment
*/
// Piece: the PaymentInfoClick case, a detail event no line of the tree constructs; waits in src/pending/java.
/*
            is DetailEvent.PaymentInfoClick -> {
                p1.order?.let {
                    // Orders that allow payment open the product payment flow with the fragment as
                    // result listener; others open the offers flow, flagged for UPA payment
                    // systems.
                    if (it.isPaymentAvailable) {
                        PaymentProductFlowDialogFragment.newInstance(it).apply {
                            this.resultListener = receiver
                        }.show(receiver.childFragmentManager)
                    } else {
                        val isUpaUser = it.paymentSystem == PaymentSystemUi.UPA
                        PaymentOffersFlowDialogFragment.newInstance(
                            isUpa = isUpaUser
                        ).show(receiver.childFragmentManager)
                    }
                }
            }
*/
