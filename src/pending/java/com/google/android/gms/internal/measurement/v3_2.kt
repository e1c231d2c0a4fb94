// Stands in for an R8-merged helper class of the payment screens: the enclosing payment dialog (o), fragment arguments (D) and a back-stack name (c).
package com.google.android.gms.internal.measurement

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialog
import kotlin.reflect.KClass

object v3_2 {
    /** The PaymentDialog this fragment sits in (itself or the nearest parent); null outside one. */
    @JvmStatic
    fun o(fragment: Fragment): PaymentDialog? {
        var current: Fragment? = fragment
        while (current != null && current !is PaymentDialog) {
            current = current.parentFragment
        }
        return current as PaymentDialog?
    }

    /** Adds to the fragment's arguments, creating them when it has none. */
    @JvmStatic
    fun D(fragment: Fragment, block: Bundle.() -> Unit) {
        fragment.arguments = (fragment.arguments ?: Bundle()).apply(block)
    }

    /** The back-stack name of a screen: its class name. */
    @JvmStatic
    fun c(screen: KClass<out Fragment>): String = screen.java.name
}
