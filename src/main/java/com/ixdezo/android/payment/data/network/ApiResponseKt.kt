/*
 * Rx extensions that turn HTTP failures into ApiResponse values carrying an error, then map any
 * ApiResponse into a PaymentResult. checkError catches only HttpException and emits a normal item
 * with the status code and parsed error body; every other failure still ends the stream as an
 * error. mapDomain can see these error responses only if checkError is applied before it.
 */
@file:JvmName("ApiResponseKt")

package com.ixdezo.android.payment.data.network

import app.payment.ErrorResponse2
import app.payment.PaymentResult
import app.payment.PaymentSuccess
import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.ErrorResponse
import okhttp3.ResponseBody
import com.google.gson.Gson as JsonSerializer
import io.reactivex.Single as ResultSingle
import retrofit2.HttpException
import java.nio.charset.Charset

inline fun <reified T : ApiResponse<U>, U> ResultSingle<T>.checkError(): ResultSingle<out T> {
    return onErrorResumeNext { failure: Throwable ->
        if (failure is HttpException) {
            // here error body should be mapped to ErrorResponse
            val errorBody: ResponseBody? = failure.response()?.errorBody()
            // Reads the whole error body as text in the platform default charset.
            val errorJson: String? = errorBody?.byteString()?.string(Charset.defaultCharset())

            val error: ErrorResponse? = if (errorJson != null) {
                JsonSerializer().fromJson(errorJson, ErrorResponse::class.java)
            } else {
                ErrorResponse("http.error")
            }

            // The HTTP status becomes responseCode and data stays null, so isSuccessful is false
            // for this item.
            return@onErrorResumeNext ResultSingle.just(
                ApiResponse<U>(responseCode = failure.code(), error = error) as T
            )
        }

        ResultSingle.error(failure)
    }
}

fun <T : ApiResponse<U>, U, V> ResultSingle<T>.mapDomain(
    mapper: Mapper<in U, out V>
): ResultSingle<PaymentResult> {
    val toDomain: (T) -> PaymentResult = { response ->
        if (response.isSuccessful()) {
            // The !! cannot fail here because isSuccessful already checked data for null.
            PaymentSuccess(mapper.mapSingle(response.data!!))
        } else {
            ErrorResponse2(response.responseCode, response.error?.errorCode ?: "", response.error?.errorMessage)
        }
    }
    return map(toDomain)
}
