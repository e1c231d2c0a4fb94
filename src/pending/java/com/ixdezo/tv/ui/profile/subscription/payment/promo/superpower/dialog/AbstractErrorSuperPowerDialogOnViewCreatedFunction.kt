package com.ixdezo.tv.ui.profile.subscription.payment.promo.superpower.dialog

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the dialog's image handler; shows the loaded bitmap when there is one.
internal class AbstractErrorSuperPowerDialogOnViewCreatedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Bitmap?) -> Unit {
    @Override
    override fun invoke(p0: Bitmap?) {
        // The receiver is always the bound dialog; a different receiver type makes this cast
        // throw.
        val dialog = (this.receiver as AbstractErrorSuperPowerDialog)
        // A null bitmap is ignored, so any image already shown stays in place.
        if (p0 != null) {
            ((dialog.layout.image as AppCompatImageView).setImageBitmap(p0))
        }
    }
}
