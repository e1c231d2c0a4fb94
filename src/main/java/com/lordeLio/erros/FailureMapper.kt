/*
 * Narrows SingleMapper to turning a Retrofit HttpException into a domain Failure.
 */
package com.lordeLio.erros

import com.ixdezo.android.domain.exception.Failure
import mapper.SingleMapper
import retrofit2.HttpException

interface FailureMapper : SingleMapper<HttpException, Failure>
