/*
 * Holds a cached response's send and receive times, a handshake flag and its headers, taken either
 * from a live Response or parsed from a line-based record. The parser and writeTo use one order:
 * sent time, received time, flag, header count, then one line per header, with a newline after
 * each.
 */
package app.cache.http

import galvezo.AdBlockState
import co0.c0
import okhttp3.Response
import okio.BufferedSource

class CachedResponseHeaders {
	val requestMethodLazy = lazy(LazyThreadSafetyMode.NONE, LazyFieldInitializer(this, 0))
	val sentRequestMillis: Long
	val statusLineLazy = lazy(LazyThreadSafetyMode.NONE, LazyFieldInitializer(this, 1))
	val headers: c0
	val handshakeFlag: Boolean
	val receivedResponseMillis: Long

	constructor(source: BufferedSource) {
		// Each read needs a newline-ended line, so a cut-off record throws EOFException, and a
		// non-numeric line throws NumberFormatException.
		sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
		receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
		// Any positive number reads as true: "2" gives true, while "0" or "-1" gives false.
		handshakeFlag = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0

		val headersSize = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
		val headersBuilder = AdBlockState(2, 0.toByte())
		for (i in 0 until headersSize) {
			val line = source.readUtf8LineStrict(Long.MAX_VALUE)
			// Splits at the first colon, so "X-A:b:c" gives name "X-A" and value "b:c"; only the
			// name is trimmed.
			val separator = line.indexOf(':')
			require(separator != -1) { "Unexpected header: $line" }
			val name = line.substring(startIndex = 0, endIndex = separator)
			val value = line.substring(startIndex = separator + 1)
			headersBuilder.addHeader(name.trim(), value)
		}
		headers = headersBuilder.buildHeaders()
	}

	constructor(response: Response) {
		sentRequestMillis = response.M
		receivedResponseMillis = response.N
		handshakeFlag = response.F != null
		headers = response.G
	}

	fun writeTo(rawSink: to0.c0) {
		rawSink.j0(sentRequestMillis)
		rawSink.writeByte('\n'.code)
		rawSink.j0(receivedResponseMillis)
		rawSink.writeByte('\n'.code)
		rawSink.j0(if (handshakeFlag) 1L else 0L)
		rawSink.writeByte('\n'.code)

		val headers = headers
		rawSink.j0(headers.size().toLong())
		rawSink.writeByte('\n'.code)
		for (i in 0 until headers.size()) {
			rawSink.P(headers.e(i))
			rawSink.P(": ")
			rawSink.P(headers.j(i))
			rawSink.writeByte('\n'.code)
		}
	}
}
