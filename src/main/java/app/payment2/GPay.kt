/*
 * Holds a GPay payment's id, amount, currency, status, reason and extra attributes; data-class
 * equality also compares the attribute map's entries.
 */
package app.payment2

import app.converters.DrawableBitmapConverter
import com.ixdezo.android.payment.domain.model.Status
import java.util.HashMap

data class GPay(
    val paymentUUID: String,
    val amount: Float,
    val currency: String,
    val status: Status,
    val reason: String?,
    val additionalAttribute: HashMap<Any, Any>
) : DrawableBitmapConverter()
