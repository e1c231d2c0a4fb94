/*
 * Maps API results to domain values through the supplied Mapper, with kind choosing the path. Kind
 * 0 transforms the payload of a PaymentResult, and every other kind hands an ApiResponse to
 * mapToDomain.
 */
package app.payment

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.ApiResponse
import com.ixdezo.android.payment.data.network.mapToDomain

class ResponseMapping(@JvmField val mapper: Mapper<*, *>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val result = value as PaymentResult
                // Success payloads go through mapper.mapSingle. Errors are rebuilt from the same
                // three fields, so only a success payload changes type.
                return when (result) {
                    is PaymentSuccess -> {
                        val source = result.value
                        @Suppress("UNCHECKED_CAST")
                        val dataRaw = (mapper as Mapper<Any?, Any?>).mapSingle(source)
                        PaymentSuccess(dataRaw)
                    }
                    is ErrorResponse2 -> {
                        val code = result.statusCode
                        val errorCode = result.errorCode
                        val errorMessage = result.errorMessage
                        ErrorResponse2(code, errorCode, errorMessage)
                    }
                }
            }
            else -> {
                // The Mapper is passed on unchanged; any kind other than 0 lands here.
                return mapToDomain(mapper, value as ApiResponse<*>)
            }
        }
    }
}
