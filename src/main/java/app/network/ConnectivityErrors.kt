package app.network

import java.net.SocketTimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * True when this throwable, or one of its causes, comes from the network being unreachable: no DNS,
 * no route, a refused or dropped connection, a timed out read or a broken TLS handshake.
 */
fun Throwable.isConnectivityError(): Boolean {
    var current: Throwable? = this
    // The cause chain is walked with a bound, since a chain can loop back on itself.
    var depth = 0
    while (current != null && depth < 10) {
        when (current) {
            is UnknownHostException, is ConnectException, is NoRouteToHostException,
            is SocketException, is SocketTimeoutException, is SSLException -> return true
        }
        current = current.cause
        depth++
    }
    return false
}
