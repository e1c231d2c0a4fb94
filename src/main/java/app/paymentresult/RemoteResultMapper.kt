/*
 * Maps a payment result to its offer entities, returning the success payload or throwing a remote
 * server error for an error response.
 */
package app.paymentresult

import app.payment.ErrorResponse2
import app.payment.PaymentResult
import app.payment.PaymentSuccess
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.payment.data.Mapper

class RemoteResultMapper : Mapper<PaymentResult, List<PaymentOfferDataEntity>> {
    override fun mapSingle(input: PaymentResult): List<PaymentOfferDataEntity> = input.unwrap()

    private fun PaymentResult.unwrap(): List<PaymentOfferDataEntity> {
        return when (this) {
            is PaymentSuccess -> {
                // The cast is unchecked: because of erasure, only the fact that data is a List is
                // verified here, and wrong element types fail later where the elements are read.
                @Suppress("UNCHECKED_CAST")
                data as List<PaymentOfferDataEntity>
            }

            is ErrorResponse2 -> {
                throw RemoteServerError.UnknownServerError(errorMessage.orEmpty())
            }
        }
    }
}
