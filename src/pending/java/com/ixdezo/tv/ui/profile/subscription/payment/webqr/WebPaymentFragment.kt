/*
 * Shows a payment QR code and forwards payment errors. Once the view exists, each qrCode text from
 * the view model is rendered to a bitmap on an RxJava io thread and set on qrImage on the main
 * thread. The latest render subscription is kept in qrObserver and disposed in onDestroyView.
 * Error messages and the close button both go through the result of v3_2.o(this), used as a
 * PaymentDialog. requestPaymentQR is called only after both observers are registered.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.webqr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import binding.LayoutBinding
import com.google.android.gms.internal.measurement.v3_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import screen.ScreenInfo
import screen.ScreenName
import webpayment.BasePaymentFragment

class WebPaymentFragment : BasePaymentFragment() {

    /**
     * Only the newest render is held here; a later qrCode emission overwrites it without disposing
     * the earlier one.
     */
    private var qrObserver: ConsumerSingleObserver<Bitmap?>? = null

    private val viewModel: WebPaymentViewModel by viewModels()

    private val qrGenerator = QRGenerator()

    private lateinit var layout: LayoutBinding

    private val screenTracker = ScreenInfo(
        screenName = ScreenName.PAYMENT,
        screenId = WebPaymentFragment::class.simpleName
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's result is discarded; only the inflated payment layout is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_payment_web, container, false)
        layout = LayoutBinding.bind(view)
        return layout.root
    }

    override fun onDestroyView() {
        // This is disposed before super.onDestroyView so that a pending render cannot call
        // setImageBitmap on a released layout.
        val observer = qrObserver
        if (observer != null) {
            DisposableHelper.dispose(observer)
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        layout.closeButton.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.qrCode.observe(viewLifecycleOwner) {
            with(resources) {
                // The render size comes from resources, not from the generator.
                val imageSize = getInteger(R.integer.payment_qr_size_px)

                // createBitmap runs off the main thread, and the result returns to the main thread
                // because setImageBitmap touches views.
                val single = Single.fromCallable { qrGenerator.createBitmap(imageSize, it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // subscribe returns a Disposable, which is cast so it can be stored in qrObserver.
                @Suppress("UNCHECKED_CAST")
                qrObserver = single.subscribe(
                    {
                        layout.qrImage.setImageBitmap(it)
                    },
                    {
                        // On failure the stack trace is only printed, and qrImage keeps whatever
                        // it showed before.
                        it.printStackTrace()
                    }
                ) as ConsumerSingleObserver<Bitmap?>
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // If this returns null, the error is dropped without being shown.
            val dialog = v3_2.o(this)
            if (dialog != null) {
                (dialog as PaymentDialog).showPaymentError(it.title, it.message, null)
            }
        }

        layout.closeButton.setOnClickListener { v3_2.o(this)?.dismiss() }

        viewModel.requestPaymentQR()
    }

    override fun getScreenInfo(): ScreenInfo {
        return screenTracker
    }
}
