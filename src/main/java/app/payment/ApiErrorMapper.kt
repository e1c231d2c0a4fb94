/*
 * Adapts RxJava/Retrofit results into ApiResponse values through one Function1 whose behavior is
 * fixed by kind. Kind 1 converts a successful ApiResponse whose data is a raw JSON tree into
 * PaymentDataResponse.Data. Every other kind shares one error path. An HttpException becomes a
 * successful Single carrying the HTTP code and the parsed error body, while any other Throwable is
 * re-emitted as an error Single. The companion exposes one shared instance per kind, so callers
 * choose behavior by choosing the instance.
 */
package app.payment

import com.google.gson.Gson as JsonSerializer
import com.google.gson.internal.bind.JsonTreeReader as JsonTreeBuilder
import com.google.gson.JsonElement as RawPaymentData
import com.google.gson.reflect.TypeToken
import io.reactivex.Single as ResultSingle
import com.ixdezo.android.payment.data.network.ApiResponse
import com.ixdezo.android.payment.data.network.response.ErrorResponse
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import retrofit2.HttpException
import java.nio.charset.Charset

class ApiErrorMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Kinds 0, 2 and 3 repeat, step for step, the fallback that follows this when; only kind 1
        // differs.
        when (kind) {
            0 -> {
                val throwable = input as Throwable
                if (throwable is HttpException) {
                    // The error body is read as bytes and decoded with the platform default
                    // charset; a missing response or body leaves bodyString null.
                    val bodyString = throwable.response()?.errorBody()?.byteString()?.string(Charset.defaultCharset())
                    // A present body is parsed into ErrorResponse, and the nullable cast admits a
                    // null parse result; only an absent body gets ErrorResponse("http.error").
                    val errorBody = if (bodyString != null) {
                        JsonSerializer().fromJson(bodyString, ErrorResponse::class.java) as ErrorResponse?
                    } else {
                        ErrorResponse("http.error")
                    }
                    // No data is attached, so downstream sees an ApiResponse with only
                    // responseCode (for example 404) and error set, instead of a failure.
                    val apiResponse = ApiResponse<Nothing>(responseCode = throwable.code(), error = errorBody)
                    return ResultSingle.just(apiResponse)
                }
                // Any Throwable that is not an HttpException is not converted and keeps the stream
                // in its error state.
                return ResultSingle.error<Any>(throwable)
            }
            1 -> {
                val apiResponse = input as ApiResponse<*>
                val rawData = apiResponse.data as RawPaymentData?
                val mapped = if (rawData != null) {
                    val serializer = JsonSerializer()
                    val typeToken = TypeToken.get(PaymentDataResponse.Data::class.java)
                    // Reads the raw JSON tree into the payment data model
                    val reader = JsonTreeBuilder(rawData)
                    // Gson deserializes straight from the JsonElement tree through JsonTreeReader,
                    // with no intermediate JSON string.
                    serializer.fromJson<PaymentDataResponse.Data>(reader, typeToken)
                } else {
                    null
                }
                // responseCode and error are carried over unchanged, so only the type of data
                // changes; null data stays null.
                return ApiResponse(mapped, apiResponse.responseCode, apiResponse.error)
            }
            2 -> {
                val throwable2 = input as Throwable
                if (throwable2 is HttpException) {
                    val bodyString = throwable2.response()?.errorBody()?.byteString()?.string(Charset.defaultCharset())
                    val errorBody = if (bodyString != null) {
                        JsonSerializer().fromJson(bodyString, ErrorResponse::class.java) as ErrorResponse?
                    } else {
                        ErrorResponse("http.error")
                    }
                    val apiResponse = ApiResponse<Nothing>(responseCode = throwable2.code(), error = errorBody)
                    return ResultSingle.just(apiResponse)
                }
                return ResultSingle.error<Any>(throwable2)
            }
            3 -> {
                val throwable3 = input as Throwable
                if (throwable3 is HttpException) {
                    val bodyString = throwable3.response()?.errorBody()?.byteString()?.string(Charset.defaultCharset())
                    val errorBody = if (bodyString != null) {
                        JsonSerializer().fromJson(bodyString, ErrorResponse::class.java) as ErrorResponse?
                    } else {
                        ErrorResponse("http.error")
                    }
                    val apiResponse = ApiResponse<Nothing>(responseCode = throwable3.code(), error = errorBody)
                    return ResultSingle.just(apiResponse)
                }
                return ResultSingle.error<Any>(throwable3)
            }
        }
        // Reached for kind 4 and for any kind outside 0 to 3.
        val throwable4 = input as Throwable
        if (throwable4 is HttpException) {
            val bodyString = throwable4.response()?.errorBody()?.byteString()?.string(Charset.defaultCharset())
            val errorBody = if (bodyString != null) {
                JsonSerializer().fromJson(bodyString, ErrorResponse::class.java) as ErrorResponse?
            } else {
                ErrorResponse("http.error")
            }
            val apiResponse = ApiResponse<Nothing>(responseCode = throwable4.code(), error = errorBody)
            return ResultSingle.just(apiResponse)
        }
        return ResultSingle.error<Any>(throwable4)
    }

    companion object {
        @JvmField
        val ERROR_MAPPER_0 = ApiErrorMapper(0)

        @JvmField
        val DATA_MAPPER = ApiErrorMapper(1)

        @JvmField
        val ERROR_MAPPER_2 = ApiErrorMapper(2)

        @JvmField
        val ERROR_MAPPER_3 = ApiErrorMapper(3)

        @JvmField
        val ERROR_MAPPER_4 = ApiErrorMapper(4)
    }
}
