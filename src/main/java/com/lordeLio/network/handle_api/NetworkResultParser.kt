package com.lordeLio.network.handle_api

import okhttp3.ResponseBody
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode

// Missing or unparsable bodies yield NullNode instead of an error
internal fun ResponseBody?.parseJson(): JsonNode = try {
    // Any exception while reading or parsing the body is swallowed, so callers always get a
    // JsonNode, never a throw.
    this?.let { PackUtils.mapper.readTree(it.string()) } ?: NullNode.instance
} catch (e: Exception) {
    NullNode.instance
}
