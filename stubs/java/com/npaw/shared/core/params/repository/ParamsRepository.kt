// Stand-in for the NPAW SDK's ParamsRepository (SDK not served here): builds a request's params from a provider.
package com.npaw.shared.core.params.repository

import com.npaw.core.util.StringUtil
import com.npaw.shared.extensions.Logger

interface ParamsRepository {
    /** The values of keys (from the provider), overridden by extraParams. */
    fun getParams(keys: List<String>, extraParams: Map<String, String>?): Map<String, String>
}

fun interface ParamsProvider {
    fun getParam(key: String): Any?
}

class ParamsRepositoryImpl(
    private val provider: ParamsProvider,
    private val logger: Logger,
    private val stringUtil: StringUtil,
) : ParamsRepository {
    override fun getParams(keys: List<String>, extraParams: Map<String, String>?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        for (key in keys) {
            try {
                stringUtil.stringify(provider.getParam(key))?.let { params[key] = it }
            } catch (e: Exception) {
                logger.warn("Cannot read param $key: $e")
            }
        }
        extraParams?.let { params.putAll(it) }
        return params
    }
}
