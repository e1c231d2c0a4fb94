/*
 * Factory contract: matches decides whether a given SSL socket is handled, and create builds the
 * SocketAdapter for it.
 */
package app.socket;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException;
    boolean matches(SSLSocket sslSocket);
}
