/*
 * Base for QR-code error dialogs whose subclasses supply the title, body, description and optional
 * support text. createContent inflates the error layout, checks that every required child exists
 * and stores the kept views in the lateinit binding. onViewCreated reads that binding, so it
 * depends on createContent having run first. It fills in the texts, adapts the layout for one
 * screen type, subscribes to the pending QR bitmap and marks the loader finished. It then asks the
 * view model for the QR code and wires the close button to dismiss. onDestroyView frees the focus
 * held through the view model once the view is gone.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.promo.superpower.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asFlow
import app.ui.layout3.ListItemBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import extensions.collectWithLifecycle
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import app.qrcode.dialog2.QrCodeDialogComponent
import tv.oneplusone.qr_code.models.QRCodeScreenType
import app.tvplatform.ViewUtils

internal abstract class AbstractErrorSuperPowerDialog : QrCodeDialogComponent() {

    /**
     * Assigned only in createContent, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: ListItemBinding

    abstract fun getBody(): String

    abstract fun getTitle(): String

    abstract fun getBodyDescription(): String

    open fun getSupportText(): String {
        // An empty default makes onViewCreated hide the support text view, so subclasses only
        // override this to show it.
        return ""
    }

    /**
     * Final, so subclasses cannot skip releasing focus when the view is torn down.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        val focusRequester = viewModel.navigationEvent
        focusRequester.freeFocus()
    }

    /**
     * Final, so every subclass uses the same layout and binding that onViewCreated expects.
     */
    final override fun createContent(inflater: LayoutInflater, layout: FrameLayout): View {
        val view = inflater.inflate(R.layout.fragment_error_super_power, layout, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // missing an ID fails here at inflation instead of later.
        val i = R.id.balanceText
        val balanceText = ViewUtils.findChildView<TextView>(i, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        val i2 = R.id.buttonCloseErrorDialog
        val buttonCloseErrorDialog = ViewUtils.findChildView<AppCompatButton>(i2, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i2)))
        val i3 = R.id.errorBody
        val errorBody = ViewUtils.findChildView<AppCompatTextView>(i3, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i3)))
        val i4 = R.id.errorBodyDescription
        val errorBodyDescription = ViewUtils.findChildView<AppCompatTextView>(i4, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i4)))
        val i5 = R.id.errorTitle
        val errorTitle = ViewUtils.findChildView<AppCompatTextView>(i5, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i5)))
        // These four views are only checked for presence and are not kept in the binding.
        val i6 = R.id.infoContainer
        ViewUtils.findChildView<LinearLayout>(i6, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i6)))
        val i7 = R.id.paymentSupportLabel
        ViewUtils.findChildView<AppCompatTextView>(i7, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i7)))
        val i8 = R.id.paymentSupportPhone
        ViewUtils.findChildView<AppCompatTextView>(i8, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i8)))
        val i9 = R.id.qrCodeContainer
        ViewUtils.findChildView<FrameLayout>(i9, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i9)))
        val i10 = R.id.qrCodeImage
        val qrCodeImage = ViewUtils.findChildView<AppCompatImageView>(i10, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i10)))
        // Assumes the inflated root is a ConstraintLayout, and any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // Stores the views in the binding that onViewCreated and observeQRCode read back by
        // casting each field to its widget type.
        this.layout = ListItemBinding(
            root,
            balanceText,
            buttonCloseErrorDialog,
            errorBody,
            errorBodyDescription,
            errorTitle,
            qrCodeImage,
            // variant id of the shared binding class
            3,
        )
        return root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (layout.trailingIcon as AppCompatTextView).text = getBody()
        (layout.infoButton as AppCompatTextView).text = getTitle()
        (layout.actionButton as AppCompatTextView).text = getBodyDescription()
        // Visibility follows the text, so "" gives a hidden view and any non-empty string shows
        // it.
        val supportText = getSupportText()
        ViewUtils.setVisible(layout.holder as TextView, supportText.isNotEmpty())
        (layout.holder as TextView).text = supportText
        // Only for this screen type, the body text is removed and the description is pushed down
        // by 18 dp.
        if (readScreenType() is QRCodeScreenType.SuperPowerErrorUnavailable126) {
            val bodyTextView = layout.trailingIcon as AppCompatTextView
            bodyTextView.visibility = View.GONE
            val descriptionView = layout.actionButton as AppCompatTextView
            val layoutParams = descriptionView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ViewUtils.dpToPx(18)
            // Reassigning the params is what makes the view apply the changed top margin.
            descriptionView.layoutParams = layoutParams
        }
        // The subscription is made before loadQrCode is called, so the requested bitmap reaches
        // observeQRCode while the view's lifecycle is active.
        collectWithLifecycle(this, viewModel.pendingQrCode, ::observeQRCode)
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
        viewModel.loadQrCode()
        (layout.leadingIcon as AppCompatButton).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null bitmap is ignored, leaving whatever image is already shown.
     */
    private fun observeQRCode(bitmap: Bitmap?) {
        if (bitmap != null) {
            (layout.titleText as AppCompatImageView).setImageBitmap(bitmap)
        }
    }
}
